/*
 * Drives the CMS and app curriculum endpoints through MockMvc and checks both the JSON answers and
 * the rows stored. A fixture runs once per test instance; PER_CLASS allows the non-static
 * @BeforeAll to keep the created ids in fields. It creates two classes, three groups, five topics,
 * their links and three contents, which the app-side tests then read. Every name and title carries
 * the random run suffix, so filters only match rows from this run.
 */
package com.weltatro.web;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;

import com.fasterxml.jackson.databind.ObjectMapper;
import java.io.ByteArrayInputStream;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.simple.SimpleJdbcInsert;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * Curriculum content: the CMS areas, the export and the app's reading endpoints, against MariaDB.
 */
@SpringBootTest
@AutoConfigureMockMvc
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class CurriculumTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    private final ObjectMapper json = new ObjectMapper();

    /**
     * The eight-character suffix keeps this run's rows apart from earlier ones in the same
     * database. The add helper's total-equals-one check depends on it.
     */
    private final String run = UUID.randomUUID().toString().substring(0, 8);

    private long groupA;

    /**
     * topic[i] holds the id of the topic titled t(i), so index 2 is both "T2"+run and topic[2].
     */
    private final long[] topic = new long[5];

    private String t(int i) {
        return "T" + i + run;
    }

    private Map<String, Object> call(MockHttpServletRequestBuilder req) throws Exception {
        // Parses any response body into a map without checking the code, so tests that expect an
        // error use this instead of ok.
        return map(json.readValue(mvc.perform(req).andReturn().getResponse().getContentAsByteArray(), Map.class));
    }

    private Map<String, Object> ok(MockHttpServletRequestBuilder req) throws Exception {
        var result = call(req);
        // The whole result is used as the failure description, so a failed check shows the
        // server's message.
        assertThat(result.get("code")).as(String.valueOf(result)).isEqualTo(200);
        return result;
    }

    private Map<String, Object> send(MockHttpServletRequestBuilder req, Object body) throws Exception {
        return ok(req.contentType(MediaType.APPLICATION_JSON).content(json.writeValueAsString(body)));
    }

    /**
     * Each filter value goes through String.valueOf, so numbers such as status 1 become plain
     * query parameters next to the paging ones.
     */
    private Map<String, Object> list(String area, Map<String, ?> filter, int pageSize) throws Exception {
        MockHttpServletRequestBuilder req = get(area + "/list").param("pageNum", "1").param("pageSize", "" + pageSize);
        filter.forEach((k, v) -> req.param(k, String.valueOf(v)));
        return ok(req);
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> rows(Object list) {
        return (List<Map<String, Object>>) list;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> map(Object map) {
        return (Map<String, Object>) map;
    }

    private List<Object> titles(Object list) {
        return rows(list).stream().map(r -> r.get("title")).toList();
    }

    /** Adds a row through the CMS and finds its id by listing with the same fields. */
    private long add(String area, Map<String, ?> row) throws Exception {
        // Posts the row, then lists with the same fields as filters. This only works when that
        // filter matches exactly one row; linking the same group and topic twice would give total
        // 2 and fail.
        send(post(area), row);
        var page = list(area, row, 10);
        assertThat(page.get("total")).isEqualTo(1);
        return ((Number) rows(page.get("rows")).get(0).get("id")).longValue();
    }

    private long insert(String table, Map<String, ?> row) {
        // Writes straight into a table and returns the generated id, for rows the tests create
        // without a CMS call.
        return new SimpleJdbcInsert(jdbc).withTableName(table).usingGeneratedKeyColumns("id").executeAndReturnKey(row).longValue();
    }

    private long link(long group, long topicId, int sort) throws Exception {
        // Links start enabled with status 0; the fixture switches one off afterwards with a
        // separate update.
        return add("/cms/curriculum/class/group/topic",
                Map.of("experimentalClassGroupId", group, "experimentalClassTopicId", topicId, "sort", sort, "status", 0));
    }

    /**
     * Class A (users with a grade) has group A for grades 7,8 (T0, T2, and T1 switched off) and a group for grade 11 (T3);
     * class B (users without a grade) has a group for grades 0,7 (T4). T2 has one live content and two hidden ones.
     */
    @BeforeAll
    void fixture() throws Exception {
        // The template is shared by all five topics, so info can show it under each topic.
        long template = insert("app_block_topic_template", Map.of("name", "tpl" + run));
        long classA = add("/cms/curriculum/class", Map.of("name", "A" + run, "bigGrade", 1, "status", 0));
        long classB = add("/cms/curriculum/class", Map.of("name", "B" + run, "bigGrade", 0, "status", 0));
        String g = "/cms/curriculum/class/group";
        // Grades are given as a comma-separated list; group A covers grades 7 and 8, and the
        // grade-11 group serves the homeInfo check.
        groupA = add(g, Map.of("experimentalClassId", classA, "name", "ga" + run, "levelGradeStr", "7,8", "status", 0));
        long group3 = add(g, Map.of("experimentalClassId", classA, "name", "gb" + run, "levelGradeStr", "11", "status", 0));
        long groupB = add(g, Map.of("experimentalClassId", classB, "name", "gc" + run, "levelGradeStr", "0,7", "status", 0));
        // Topic sort equals its index, but the link sorts set below are what the group views are
        // expected to order by.
        for (int i = 0; i < topic.length; i++) {
            topic[i] = add("/cms/curriculum/topic", Map.of("title", t(i), "sort", i, "blockTopicTemplateId", template));
        }
        // Link sorts 0 for T1, 1 for T2 and 2 for T0 put T2 before T0 once T1 is off, and put T1
        // first in the export.
        link(groupA, topic[0], 2);
        // Creates the T1 link, then updates it to status 1, so T1 is linked to group A but off.
        send(put("/cms/curriculum/class/group/topic"), Map.of("id", link(groupA, topic[1], 0), "status", 1));
        link(groupA, topic[2], 1);
        link(group3, topic[3], 0);
        link(groupB, topic[4], 0);
        // Each triple is {suffix, status, del}: c1 has 0,0 and is live, c2 has del 1, and c3 has
        // status 1. Only c1 should appear in info.
        for (int[] c : new int[][] {{1, 0, 0}, {2, 0, 1}, {3, 1, 0}}) {
            add("/cms/curriculum/topic/content", Map.of("ecperimentalClassTopicId", topic[2], "title", "c" + c[0] + run, "status", c[1], "del", c[2]));
        }
    }

    @Test
    void cmsCrudPagesFiltersKeepsUnsentFieldsAndDeletesByIds() throws Exception {
        // Three entries share one title; the third has status 1, so the status filter should find
        // exactly one.
        String r = "/cms/curriculum/recommend";
        for (int i = 0; i < 3; i++) {
            send(post(r), Map.of("title", "rec" + run, "url", "u" + i, "sort", i, "status", i == 2 ? 1 : 0));
        }
        // With page size 2, total still reports all 3 matches, while rows holds only 2.
        var page = list(r, Map.of("title", "rec" + run), 2);
        assertThat(page.get("total")).isEqualTo(3);
        var rows = rows(page.get("rows"));
        assertThat(rows).hasSize(2);
        assertThat(list(r, Map.of("title", "rec" + run, "status", 1), 10).get("total")).isEqualTo(1);

        Object id = rows.get(0).get("id");
        // The update sends only id and sort. The read-back proves that title and url keep their
        // values and that updateTime has been stamped.
        send(put(r), Map.of("id", id, "sort", 9));
        assertThat(map(ok(get(r + "/" + id)).get("data")))
                .containsEntry("title", "rec" + run).containsEntry("url", "u0").containsEntry("sort", 9).containsKey("updateTime");

        // Comma-joined ids in the path delete both rows in one request, leaving 1 of the 3.
        String ids = id + "," + rows.get(1).get("id");
        ok(delete(r + "/" + ids));
        assertThat(titles(list(r, Map.of("title", "rec" + run), 10).get("rows"))).hasSize(1);
        // Repeating the delete for ids that are already gone is expected to answer 500.
        assertThat(call(delete(r + "/" + ids)).get("code")).isEqualTo(500);
    }

    @Test
    void exportWritesTheExcelNamesAndOneRowPerLink() throws Exception {
        // Exports group A's links: a header row plus the T0, T1 and T2 links gives lastRowNum 3.
        var xlsx = mvc.perform(post("/cms/curriculum/class/group/topic/export").param("experimentalClassGroupId", "" + groupA))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook book = new XSSFWorkbook(new ByteArrayInputStream(xlsx))) {
            var sheet = book.getSheetAt(0);
            assertThat(sheet.getLastRowNum()).isEqualTo(3);
            assertThat(cells(sheet.getRow(0))).containsExactly("二级分类id", "主题id", "排序", "状态");
            // The first data row is the T1 link with sort 0 and status 1, so disabled links are
            // exported too. cells reads every cell as a string, which requires the export to write
            // every value as text.
            assertThat(cells(sheet.getRow(1))).containsExactly("" + groupA, "" + topic[1], "0", "1");
        }
    }

    private List<String> cells(Row row) {
        List<String> cells = new java.util.ArrayList<>();
        row.forEach(c -> cells.add(c.getStringCellValue()));
        return cells;
    }

    @Test
    void imgListShowsEnabledImagesOnly() throws Exception {
        // Two images share a title, one with status 0 and one with status 1; only the status-0
        // image, 'on', should be listed.
        jdbc.update("INSERT INTO new_curriculum_img (title, img_url, status) VALUES (?, 'on', 0), (?, 'off', 1)", "img" + run, "img" + run);
        var imgs = rows(ok(get("/app/curriculum/img/list").param("title", "img" + run)).get("data"));
        assertThat(imgs).extracting(m -> m.get("imgUrl")).containsExactly("on");
    }

    @Test
    void infoGivesTheGroupWithItsEnabledTopicsTemplatesAndLiveContents() throws Exception {
        var group = map(ok(get("/app/experimental/topic/info").param("experimentalClassGroupId", "" + groupA)).get("data"));
        assertThat(group.get("name")).isEqualTo("ga" + run);
        var topics = rows(group.get("newExperimentalClassTopicList"));
        // T1's link is off, so only T2 (link sort 1) and then T0 (link sort 2) remain.
        assertThat(titles(topics)).containsExactly(t(2), t(0));
        assertThat(map(topics.get(0).get("blockTopicTemplate"))).containsEntry("name", "tpl" + run);
        // Of the three contents on T2, only c1 has both status and del at 0.
        assertThat(titles(topics.get(0).get("appBlockTopicContentList"))).containsExactly("c1" + run);
    }

    @Test
    void homeInfoPicksClassesAndGroupsByTheUsersGrade() throws Exception {
        String home = "/app/experimental/topic/homeInfo";
        // A grade-7 user falls into class A, group A: T2 and T0 in that order. T1 is off, T3 is
        // for grade 11, and T4 belongs to class B. containsSubsequence tolerates rows from other
        // runs.
        jdbc.update("INSERT INTO app_user (uid, grade) VALUES (?, 7)", "u" + run);
        assertThat(titles(ok(get(home).header("uid", "u" + run)).get("data")))
                .containsSubsequence(t(2), t(0)).doesNotContain(t(1), t(3), t(4));
        // A uid with no app_user row is served class B, so it sees T4 but none of class A's
        // topics.
        assertThat(titles(ok(get(home).header("uid", "none" + run)).get("data")))
                .contains(t(4)).doesNotContain(t(0), t(2), t(3));
        // Grade 1 is not in the grade-11 group's list, so T3 must not appear.
        jdbc.update("INSERT INTO app_user (uid, grade) VALUES (?, 1)", "one" + run);
        assertThat(titles(ok(get(home).header("uid", "one" + run)).get("data"))).doesNotContain(t(3));
    }

    @Test
    void gradeIsInsertedFirstAndUpdatedAfter() throws Exception {
        String grade = "/app/experimental/grade";
        String uid = "g" + run;
        // Before any post there is no record, and data is null.
        assertThat(ok(get(grade + "/info").header("uid", uid)).get("data")).isNull();
        var first = map(send(post(grade).header("uid", uid), Map.of("grade", 3)).get("data"));
        var second = map(send(post(grade).header("uid", uid), Map.of("grade", 5)).get("data"));
        // The second post for the same uid must reuse the first row's id rather than add a row,
        // and info then shows grade 5.
        assertThat(second.get("id")).isNotNull().isEqualTo(first.get("id"));
        assertThat(map(ok(get(grade + "/info").header("uid", uid)).get("data"))).containsEntry("uid", uid).containsEntry("grade", 5);
    }

    @Test
    void topicCarriesItsEnabledRelationsWithCourseWare() throws Exception {
        long id = insert("topic", Map.of("title", "sp" + run));
        long on = insert("course_ware", Map.of("title", "w1" + run, "url", "http://w/1"));
        long off = insert("course_ware", Map.of("title", "w2" + run));
        // Two relations on one topic: status 0 for w1 and status 1 for w2, so only w1's relation
        // is returned.
        jdbc.update("INSERT INTO topic_relation (topic_id, ware_id, status) VALUES (?, ?, 0), (?, ?, 1)", id, on, id, off);
        var inner = map(ok(get("/app/topic/" + id)).get("data"));
        // The app wraps the topic's own result inside data, so the relations sit one level deeper.
        var relations = rows(map(inner.get("data")).get("topicRelationList"));
        assertThat(relations).hasSize(1);
        assertThat(map(relations.get(0).get("courseWare"))).containsEntry("title", "w1" + run);
        // A missing topic id still answers 200, with the message carried inside the inner data.
        assertThat(map(ok(get("/app/topic/-1")).get("data"))).containsEntry("msg", "暂无数据");
    }
}
