/*
 * A mutable holder for one row of daily per-channel figures: traffic counts, payment counts,
 * conversion and proportion texts, and creation and modification times. Every field is written
 * through a setter and read through a getter, and nothing is checked. equals, hashCode and
 * toString each read all twenty-two fields through their getters, so two instances with the same
 * field values compare equal and hash alike. Rates and proportions are kept as ready-made strings,
 * while counts are kept as boxed integers that may be null.
 */
package com.weltatro.system.domain;

import java.util.Date;

/**
 * There is only the implicit no-argument constructor, so a new instance has every field set to
 * null until a setter runs. Null stays distinct from zero everywhere in this class.
 */
public class DailyReport {

    private static final long serialVersionUID = 1L;

    /**
     * The id takes part in equals and hashCode. Two rows with identical figures but different ids
     * are unequal. Two rows that both have a null id and otherwise match are equal.
     */
    private Long id;
    /**
     * The channel and its display name are compared independently, so the same channel with a
     * differently spelled name counts as a different row.
     */
    private String channel;
    private String channelName;
    /**
     * The day is plain text, and neither the setter nor equals checks its format. The same day
     * written in two layouts therefore compares unequal.
     */
    private String day;
    /**
     * The counts are boxed Integers, so a missing figure (null) and a figure of zero are different
     * states. equals treats them as unequal, and hashCode adds 43 for null but 0 for Integer 0.
     */
    private Integer vv;
    private Integer uv;
    private Integer monthlyPayment;
    private Integer yearlyPayment;
    private Integer consecutiveMonthly;
    /**
     * The conversion texts are compared as strings, not as numbers. For example, "0.5" and "0.50"
     * make two rows unequal even though the values match.
     */
    private String monthlyConversion;
    private String yearlyConversion;
    private String consecutiveConversion;
    private String totalConversion;
    private Integer totalPayment;
    //会员用户数量
    private Integer vipUv;
    //待转会员用户数量
    private Integer waitVipUv;
    //    会员占付费用户比例
    private String vipProportion;
    //    视频类总播放量
    private Integer totalPlay;
    //    人均视频观看数
    private String perCapitaPlay;
    /**
     * The timestamps are mutable Date objects that the setters and getters pass by reference
     * without copying. A caller that changes the returned Date also changes this object's equality
     * and hash.
     */
    private Date gmtCreated;
    private Date gmtModified;
    //    总首次登录
    private Integer totalFirstLogin;

    public Long getId() {
        return id;
    }

    public String getChannel() {
        return channel;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getDay() {
        return day;
    }

    public Integer getVv() {
        return vv;
    }

    public Integer getUv() {
        return uv;
    }

    public Integer getMonthlyPayment() {
        return monthlyPayment;
    }

    public Integer getYearlyPayment() {
        return yearlyPayment;
    }

    public Integer getConsecutiveMonthly() {
        return consecutiveMonthly;
    }

    public String getMonthlyConversion() {
        return monthlyConversion;
    }

    public String getYearlyConversion() {
        return yearlyConversion;
    }

    public String getConsecutiveConversion() {
        return consecutiveConversion;
    }

    public String getTotalConversion() {
        return totalConversion;
    }

    public Integer getTotalPayment() {
        return totalPayment;
    }

    public Integer getVipUv() {
        return vipUv;
    }

    public Integer getWaitVipUv() {
        return waitVipUv;
    }

    public String getVipProportion() {
        return vipProportion;
    }

    public Integer getTotalPlay() {
        return totalPlay;
    }

    public String getPerCapitaPlay() {
        return perCapitaPlay;
    }

    public Date getGmtCreated() {
        return gmtCreated;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public Integer getTotalFirstLogin() {
        return totalFirstLogin;
    }

    /**
     * The setters store whatever they receive. Negative counts, null and empty strings are all
     * accepted as they are.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setVv(Integer vv) {
        this.vv = vv;
    }

    public void setUv(Integer uv) {
        this.uv = uv;
    }

    public void setMonthlyPayment(Integer monthlyPayment) {
        this.monthlyPayment = monthlyPayment;
    }

    public void setYearlyPayment(Integer yearlyPayment) {
        this.yearlyPayment = yearlyPayment;
    }

    public void setConsecutiveMonthly(Integer consecutiveMonthly) {
        this.consecutiveMonthly = consecutiveMonthly;
    }

    public void setMonthlyConversion(String monthlyConversion) {
        this.monthlyConversion = monthlyConversion;
    }

    public void setYearlyConversion(String yearlyConversion) {
        this.yearlyConversion = yearlyConversion;
    }

    public void setConsecutiveConversion(String consecutiveConversion) {
        this.consecutiveConversion = consecutiveConversion;
    }

    public void setTotalConversion(String totalConversion) {
        this.totalConversion = totalConversion;
    }

    public void setTotalPayment(Integer totalPayment) {
        this.totalPayment = totalPayment;
    }

    public void setVipUv(Integer vipUv) {
        this.vipUv = vipUv;
    }

    public void setWaitVipUv(Integer waitVipUv) {
        this.waitVipUv = waitVipUv;
    }

    public void setVipProportion(String vipProportion) {
        this.vipProportion = vipProportion;
    }

    public void setTotalPlay(Integer totalPlay) {
        this.totalPlay = totalPlay;
    }

    public void setPerCapitaPlay(String perCapitaPlay) {
        this.perCapitaPlay = perCapitaPlay;
    }

    public void setGmtCreated(Date gmtCreated) {
        this.gmtCreated = gmtCreated;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public void setTotalFirstLogin(Integer totalFirstLogin) {
        this.totalFirstLogin = totalFirstLogin;
    }

    /**
     * Checks run in order: a same-reference shortcut, a type check, the canEqual handshake, and
     * then a null-safe comparison of each field. The Integer and Long fields come first, then the
     * strings, then the two dates. The first mismatch returns false at once, and only a full match
     * reaches the final true.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        // instanceof also returns false for null, so equals(null) is false without any explicit
        // null test.
        if (!(o instanceof DailyReport)) return false;
        final DailyReport other = (DailyReport) o;
        // The other object is asked whether it accepts this one. A subclass that overrides
        // canEqual to demand its own type makes the comparison fail in both directions, which
        // keeps equals symmetric.
        if (!other.canEqual(this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // This is the null-safe pattern repeated for every field: two nulls are equal, one null
        // against a value is unequal, and otherwise the value's own equals decides.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$vv = this.getVv();
        final Object other$vv = other.getVv();
        if (this$vv == null ? other$vv != null : !this$vv.equals(other$vv)) return false;
        final Object this$uv = this.getUv();
        final Object other$uv = other.getUv();
        if (this$uv == null ? other$uv != null : !this$uv.equals(other$uv)) return false;
        final Object this$monthlyPayment = this.getMonthlyPayment();
        final Object other$monthlyPayment = other.getMonthlyPayment();
        if (this$monthlyPayment == null ? other$monthlyPayment != null : !this$monthlyPayment.equals(other$monthlyPayment))
            return false;
        final Object this$yearlyPayment = this.getYearlyPayment();
        final Object other$yearlyPayment = other.getYearlyPayment();
        if (this$yearlyPayment == null ? other$yearlyPayment != null : !this$yearlyPayment.equals(other$yearlyPayment))
            return false;
        final Object this$consecutiveMonthly = this.getConsecutiveMonthly();
        final Object other$consecutiveMonthly = other.getConsecutiveMonthly();
        if (this$consecutiveMonthly == null ? other$consecutiveMonthly != null : !this$consecutiveMonthly.equals(other$consecutiveMonthly))
            return false;
        // totalPayment is compared like any other stored count. Nothing checks it against the
        // individual payment fields, so inconsistent totals still compare field by field.
        final Object this$totalPayment = this.getTotalPayment();
        final Object other$totalPayment = other.getTotalPayment();
        if (this$totalPayment == null ? other$totalPayment != null : !this$totalPayment.equals(other$totalPayment))
            return false;
        final Object this$vipUv = this.getVipUv();
        final Object other$vipUv = other.getVipUv();
        if (this$vipUv == null ? other$vipUv != null : !this$vipUv.equals(other$vipUv)) return false;
        final Object this$waitVipUv = this.getWaitVipUv();
        final Object other$waitVipUv = other.getWaitVipUv();
        if (this$waitVipUv == null ? other$waitVipUv != null : !this$waitVipUv.equals(other$waitVipUv)) return false;
        final Object this$totalPlay = this.getTotalPlay();
        final Object other$totalPlay = other.getTotalPlay();
        if (this$totalPlay == null ? other$totalPlay != null : !this$totalPlay.equals(other$totalPlay)) return false;
        // totalFirstLogin is declared last but sits with the integer group here. The order only
        // affects which mismatch is found first, not the outcome.
        final Object this$totalFirstLogin = this.getTotalFirstLogin();
        final Object other$totalFirstLogin = other.getTotalFirstLogin();
        if (this$totalFirstLogin == null ? other$totalFirstLogin != null : !this$totalFirstLogin.equals(other$totalFirstLogin))
            return false;
        final Object this$channel = this.getChannel();
        final Object other$channel = other.getChannel();
        if (this$channel == null ? other$channel != null : !this$channel.equals(other$channel)) return false;
        final Object this$channelName = this.getChannelName();
        final Object other$channelName = other.getChannelName();
        if (this$channelName == null ? other$channelName != null : !this$channelName.equals(other$channelName))
            return false;
        final Object this$day = this.getDay();
        final Object other$day = other.getDay();
        if (this$day == null ? other$day != null : !this$day.equals(other$day)) return false;
        // The conversion and proportion strings are matched exactly, including case and
        // whitespace.
        final Object this$monthlyConversion = this.getMonthlyConversion();
        final Object other$monthlyConversion = other.getMonthlyConversion();
        if (this$monthlyConversion == null ? other$monthlyConversion != null : !this$monthlyConversion.equals(other$monthlyConversion))
            return false;
        final Object this$yearlyConversion = this.getYearlyConversion();
        final Object other$yearlyConversion = other.getYearlyConversion();
        if (this$yearlyConversion == null ? other$yearlyConversion != null : !this$yearlyConversion.equals(other$yearlyConversion))
            return false;
        final Object this$consecutiveConversion = this.getConsecutiveConversion();
        final Object other$consecutiveConversion = other.getConsecutiveConversion();
        if (this$consecutiveConversion == null ? other$consecutiveConversion != null : !this$consecutiveConversion.equals(other$consecutiveConversion))
            return false;
        final Object this$totalConversion = this.getTotalConversion();
        final Object other$totalConversion = other.getTotalConversion();
        if (this$totalConversion == null ? other$totalConversion != null : !this$totalConversion.equals(other$totalConversion))
            return false;
        final Object this$vipProportion = this.getVipProportion();
        final Object other$vipProportion = other.getVipProportion();
        if (this$vipProportion == null ? other$vipProportion != null : !this$vipProportion.equals(other$vipProportion))
            return false;
        final Object this$perCapitaPlay = this.getPerCapitaPlay();
        final Object other$perCapitaPlay = other.getPerCapitaPlay();
        if (this$perCapitaPlay == null ? other$perCapitaPlay != null : !this$perCapitaPlay.equals(other$perCapitaPlay))
            return false;
        // Date.equals compares the millisecond instant, so two timestamps that differ only in
        // milliseconds make the rows unequal.
        final Object this$gmtCreated = this.getGmtCreated();
        final Object other$gmtCreated = other.getGmtCreated();
        if (this$gmtCreated == null ? other$gmtCreated != null : !this$gmtCreated.equals(other$gmtCreated))
            return false;
        final Object this$gmtModified = this.getGmtModified();
        final Object other$gmtModified = other.getGmtModified();
        if (this$gmtModified == null ? other$gmtModified != null : !this$gmtModified.equals(other$gmtModified))
            return false;
        return true;
    }

    /**
     * A subclass that adds fields of its own should override this method together with equals and
     * hashCode. Otherwise instances of the base class and the subclass may compare equal while
     * ignoring the extra fields.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof DailyReport;
    }

    /**
     * The hash uses exactly the fields that equals compares, so equal objects always hash alike.
     * Each step multiplies the running value by 59 and adds the field's hash, or 43 when the field
     * is null.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Starting at 1 instead of 0 keeps leading null or zero fields from collapsing into the
        // same value as an empty prefix.
        int result = 1;
        final Object $id = this.getId();
        // Worked example: with a null id the result is 1*59+43 = 102. If vv is 5, the next step
        // gives 102*59+5 = 6023. Later steps overflow int and wrap silently, which is harmless for
        // hashing.
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $vv = this.getVv();
        result = result * PRIME + ($vv == null ? 43 : $vv.hashCode());
        final Object $uv = this.getUv();
        // Integer.hashCode is the int value itself, so a uv of 0 contributes 0 while a null uv
        // contributes 43. This keeps the hash in line with equals treating the two as different.
        result = result * PRIME + ($uv == null ? 43 : $uv.hashCode());
        final Object $monthlyPayment = this.getMonthlyPayment();
        result = result * PRIME + ($monthlyPayment == null ? 43 : $monthlyPayment.hashCode());
        final Object $yearlyPayment = this.getYearlyPayment();
        result = result * PRIME + ($yearlyPayment == null ? 43 : $yearlyPayment.hashCode());
        final Object $consecutiveMonthly = this.getConsecutiveMonthly();
        result = result * PRIME + ($consecutiveMonthly == null ? 43 : $consecutiveMonthly.hashCode());
        final Object $totalPayment = this.getTotalPayment();
        result = result * PRIME + ($totalPayment == null ? 43 : $totalPayment.hashCode());
        final Object $vipUv = this.getVipUv();
        result = result * PRIME + ($vipUv == null ? 43 : $vipUv.hashCode());
        final Object $waitVipUv = this.getWaitVipUv();
        result = result * PRIME + ($waitVipUv == null ? 43 : $waitVipUv.hashCode());
        final Object $totalPlay = this.getTotalPlay();
        result = result * PRIME + ($totalPlay == null ? 43 : $totalPlay.hashCode());
        final Object $totalFirstLogin = this.getTotalFirstLogin();
        result = result * PRIME + ($totalFirstLogin == null ? 43 : $totalFirstLogin.hashCode());
        final Object $channel = this.getChannel();
        // String hashes depend on every character, so a channel code that differs only in case
        // gives a different hash, just as equals reports a difference.
        result = result * PRIME + ($channel == null ? 43 : $channel.hashCode());
        final Object $channelName = this.getChannelName();
        result = result * PRIME + ($channelName == null ? 43 : $channelName.hashCode());
        final Object $day = this.getDay();
        result = result * PRIME + ($day == null ? 43 : $day.hashCode());
        final Object $monthlyConversion = this.getMonthlyConversion();
        result = result * PRIME + ($monthlyConversion == null ? 43 : $monthlyConversion.hashCode());
        final Object $yearlyConversion = this.getYearlyConversion();
        result = result * PRIME + ($yearlyConversion == null ? 43 : $yearlyConversion.hashCode());
        final Object $consecutiveConversion = this.getConsecutiveConversion();
        result = result * PRIME + ($consecutiveConversion == null ? 43 : $consecutiveConversion.hashCode());
        final Object $totalConversion = this.getTotalConversion();
        result = result * PRIME + ($totalConversion == null ? 43 : $totalConversion.hashCode());
        final Object $vipProportion = this.getVipProportion();
        result = result * PRIME + ($vipProportion == null ? 43 : $vipProportion.hashCode());
        final Object $perCapitaPlay = this.getPerCapitaPlay();
        result = result * PRIME + ($perCapitaPlay == null ? 43 : $perCapitaPlay.hashCode());
        final Object $gmtCreated = this.getGmtCreated();
        // Date hashes are derived from the stored instant. Changing a timestamp through the shared
        // reference after putting the object into a HashSet or HashMap leaves it filed under its
        // old hash.
        result = result * PRIME + ($gmtCreated == null ? 43 : $gmtCreated.hashCode());
        final Object $gmtModified = this.getGmtModified();
        result = result * PRIME + ($gmtModified == null ? 43 : $gmtModified.hashCode());
        return result;
    }

    /**
     * The text lists every field in declaration order, so it is useful for logs. Null fields print
     * as the word null, and the dates print in Date's default form.
     */
    @Override
    public String toString() {
        // String concatenation turns null getters into "null" instead of throwing, so toString
        // works on a freshly constructed, empty instance.
        return "DailyReport(id=" + this.getId() + ", channel=" + this.getChannel() + ", channelName=" + this.getChannelName() + ", day=" + this.getDay() + ", vv=" + this.getVv() + ", uv=" + this.getUv() + ", monthlyPayment=" + this.getMonthlyPayment() + ", yearlyPayment=" + this.getYearlyPayment() + ", consecutiveMonthly=" + this.getConsecutiveMonthly() + ", monthlyConversion=" + this.getMonthlyConversion() + ", yearlyConversion=" + this.getYearlyConversion() + ", consecutiveConversion=" + this.getConsecutiveConversion() + ", totalConversion=" + this.getTotalConversion() + ", totalPayment=" + this.getTotalPayment() + ", vipUv=" + this.getVipUv() + ", waitVipUv=" + this.getWaitVipUv() + ", vipProportion=" + this.getVipProportion() + ", totalPlay=" + this.getTotalPlay() + ", perCapitaPlay=" + this.getPerCapitaPlay() + ", gmtCreated=" + this.getGmtCreated() + ", gmtModified=" + this.getGmtModified() + ", totalFirstLogin=" + this.getTotalFirstLogin() + ")";
    }
}
