/*
 * Redeems exchange codes and generates them in batches. exchange looks a code up, claims it
 * through useAppCard, then grants the code's group for its addDays through authRepo. If the grant
 * fails, the transaction is marked for rollback so the claim is undone. batchSave draws random
 * 12-character codes, removes duplicates and inserts them in one call.
 */
package com.weltatro.system.service.impl;

import com.weltatro.common.constant.Constants;
import com.weltatro.common.core.domain.AjaxResult;
import com.weltatro.common.repo.AuthRepo;
import com.weltatro.common.utils.DateUtils;
import com.weltatro.system.domain.AppCard;
import com.weltatro.system.domain.vo.AppCardVo;
import com.weltatro.system.mapper.AppCardMapper;
import com.weltatro.system.service.AuthService;
import com.weltatro.system.service.IAppCardService;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/** 兑换码Service业务层处理 */
@Service
public class AppCardServiceImpl implements IAppCardService
{
    /**
     * Alphabet for generated codes: 36 symbols, so a 12-character code has 36^12 possible values.
     */
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    /**
     * One shared SecureRandom, so a code cannot be predicted from earlier ones; it can serve
     * concurrent requests.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    @Autowired
    private AppCardMapper appCardMapper;

    @Autowired
    private AuthRepo authRepo;

    @Autowired
    private AuthService authService;

    /** 兑换；标记已使用时校验仍未使用，开通失败则回滚 */
    @Override
    @Transactional
    public AjaxResult exchange(String uid, String channelCode, String cardNo)
    {
        AppCard appCard = appCardMapper.selectAppCardByCardNo(cardNo);
        if (appCard == null)
        {
            return AjaxResult.error("兑换码不存在");
        }
        // uid, channel and use time are set on the object before useAppCard receives it.
        appCard.setUid(uid);
        appCard.setChannel(channelCode);
        appCard.setUseTime(DateUtils.getNowDate());
        // The status check short-circuits, so a card whose status is not 0 never reaches
        // useAppCard; a zero update count is handled the same way as an already used card.
        if (appCard.getStatus() != 0 || appCardMapper.useAppCard(appCard) == 0)
        {
            return AjaxResult.error("兑换码已使用");
        }
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("pid", authService.getAuthPid(uid, appCard.getGid()));
        map.put("gid", appCard.getGid());
        map.put("type", Constants.ORDER_TYPE);
        map.put("bizCode", Constants.BIZ_CODE);
        map.put("title", "兑换码-权限开通");
        map.put("addDays", String.valueOf(appCard.getAddDays()));
        if (authRepo.updateIaasAuth(map) != 1)
        {
            // Returning an error instead of throwing would otherwise commit the card claim;
            // setRollbackOnly makes the @Transactional boundary roll it back.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return AjaxResult.error("兑换失败");
        }
        return AjaxResult.success();
    }

    @Override
    public AjaxResult batchSave(AppCardVo appCardVo)
    {
        Set<String> cardNos = new LinkedHashSet<>();
        // Loops until the set holds the requested number of distinct codes, so a duplicate draw
        // only costs another iteration; a number of zero or less yields no codes.
        while (cardNos.size() < appCardVo.getNumber())
        {
            StringBuilder no = new StringBuilder();
            for (int i = 0; i < 12; i++)
            {
                no.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
            }
            cardNos.add(no.toString());
        }
        // One timestamp for the whole batch, so every card in it has the same create time.
        Date now = DateUtils.getNowDate();
        List<AppCard> list = new ArrayList<>();
        for (String cardNo : cardNos)
        {
            AppCard appCard = new AppCard();
            appCard.setCardNo(cardNo);
            appCard.setGid(appCardVo.getGid());
            appCard.setAddDays(appCardVo.getAddDays());
            appCard.setCreateTime(now);
            list.add(appCard);
        }
        appCardMapper.batchInsertAppCard(list);
        return AjaxResult.success(cardNos);
    }
}
