/*
 * Exports a list of objects as one xlsx sheet. The constructor collects the class's fields marked
 * with Excel. exportExcel writes a header row from their names, then one row per object, reading
 * each field by reflection.
 */
package com.weltatro.common.utils.poi;

import com.weltatro.common.annotation.Excel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Excel导出
 */
public class ExcelUtil<T>
{
    /**
     * The column order follows this list, and getDeclaredFields has no set order.
     */
    private final List<Field> fields = new ArrayList<>();

    /**
     * Only fields declared on the class itself are collected, not inherited ones; setAccessible
     * lets private fields be read later.
     */
    public ExcelUtil(Class<T> clazz)
    {
        for (Field field : clazz.getDeclaredFields())
        {
            if (field.isAnnotationPresent(Excel.class))
            {
                field.setAccessible(true);
                fields.add(field);
            }
        }
    }

    /**
     * 导出xlsx到响应
     */
    public void exportExcel(HttpServletResponse response, List<T> list, String sheetName)
    {
        response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        response.setCharacterEncoding("utf-8");
        try (XSSFWorkbook wb = new XSSFWorkbook())
        {
            Sheet sheet = wb.createSheet(sheetName);
            Row header = sheet.createRow(0);
            for (int i = 0; i < fields.size(); i++)
            {
                // Each header cell takes the annotation's name, which is "" when none is set.
                header.createCell(i).setCellValue(fields.get(i).getAnnotation(Excel.class).name());
            }
            for (int r = 0; r < list.size(); r++)
            {
                // Data starts below the header, so list item r goes to sheet row r + 1.
                Row row = sheet.createRow(r + 1);
                for (int i = 0; i < fields.size(); i++)
                {
                    Object value = fields.get(i).get(list.get(r));
                    // Every value is written as its toString text, so numbers and dates become
                    // strings; null becomes "".
                    row.createCell(i).setCellValue(value == null ? "" : value.toString());
                }
            }
            wb.write(response.getOutputStream());
        }
        catch (Exception e)
        {
            // Any failure is rethrown unchecked, including one raised while writing to the
            // response, which may come after part of the file was sent.
            throw new IllegalStateException("导出Excel异常", e);
        }
    }
}
