-- weltatro schema (MariaDB), loaded by services.sh; safe to load twice

CREATE TABLE IF NOT EXISTS app_user (
    uid          VARCHAR(64)  NOT NULL PRIMARY KEY COMMENT '用户id',
    nick_name    VARCHAR(64)  NULL COMMENT '昵称',
    avatar       VARCHAR(255) NULL COMMENT '头像',
    grade        INT          NOT NULL DEFAULT 0 COMMENT '年级，0未设置',
    mobile_no    VARCHAR(20)  NULL COMMENT '手机号',
    open_id      VARCHAR(64)  NULL COMMENT '微信openId',
    union_id     VARCHAR(64)  NULL COMMENT '微信unionId',
    device_code  VARCHAR(64)  NULL COMMENT '登录的设备',
    channel      VARCHAR(32)  NULL COMMENT '注册渠道',
    pop_number   INT          NOT NULL DEFAULT 0 COMMENT '弹框次数',
    create_time  DATETIME     NULL,
    update_time  DATETIME     NULL,
    KEY idx_union_id (union_id),
    KEY idx_device_code (device_code)
) COMMENT '小程序用户';

CREATE TABLE IF NOT EXISTS app_order (
    order_id     VARCHAR(64)  NOT NULL PRIMARY KEY COMMENT '订单号',
    uid          VARCHAR(64)  NOT NULL COMMENT '用户id',
    channel      VARCHAR(32)  NULL COMMENT '渠道',
    type         INT          NOT NULL COMMENT '1包月 2包年 3连续包月',
    status       INT          NOT NULL DEFAULT 0 COMMENT '0待支付 1已支付 2已取消',
    add_days     INT          NOT NULL DEFAULT 0 COMMENT '权益天数',
    trade_no     VARCHAR(64)  NULL COMMENT '第三方交易号',
    pay_type     VARCHAR(32)  NULL COMMENT '支付方式',
    buyer        VARCHAR(64)  NULL COMMENT '连续包月的买家',
    remark       VARCHAR(255) NULL COMMENT '备注',
    pay_time     DATETIME     NULL,
    create_time  DATETIME     NULL,
    update_time  DATETIME     NULL
) COMMENT '订单';

CREATE TABLE IF NOT EXISTS app_block_topic_template (
    id           BIGINT       NOT NULL AUTO_INCREMENT PRIMARY KEY,
    name         VARCHAR(64)  NULL COMMENT '模板名称',
    code         VARCHAR(64)  NULL COMMENT '模板标识，前端按它选择展示方式'
) COMMENT '主题展示模板';

CREATE TABLE IF NOT EXISTS course_ware (
    id           BIGINT       NOT NULL AUTO_INCREMENT PRIMARY KEY,
    title        VARCHAR(128) NULL COMMENT '标题',
    url          VARCHAR(255) NULL COMMENT '课件地址'
) COMMENT '课件';

CREATE TABLE IF NOT EXISTS new_curriculum_img (
    id           BIGINT       NOT NULL AUTO_INCREMENT PRIMARY KEY,
    title        VARCHAR(128) NULL COMMENT '标题',
    img_url      VARCHAR(255) NULL COMMENT '图片地址',
    sort         INT          NOT NULL DEFAULT 0 COMMENT '排序',
    status       INT          NOT NULL DEFAULT 0 COMMENT '状态（0正常 1停用）'
) COMMENT '新课标图片';

CREATE TABLE IF NOT EXISTS new_curriculum_recommend (
    id           BIGINT       NOT NULL AUTO_INCREMENT PRIMARY KEY,
    title        VARCHAR(128) NULL COMMENT '标题',
    img          VARCHAR(255) NULL COMMENT '封面图片',
    url          VARCHAR(255) NULL COMMENT '跳转地址',
    sort         INT          NOT NULL DEFAULT 0 COMMENT '排序',
    status       INT          NOT NULL DEFAULT 0 COMMENT '状态（0正常 1停用）',
    create_time  DATETIME     NULL,
    update_time  DATETIME     NULL
) COMMENT '课程推荐配置';

CREATE TABLE IF NOT EXISTS new_experimental_class (
    id           BIGINT       NOT NULL AUTO_INCREMENT PRIMARY KEY,
    name         VARCHAR(64)  NULL COMMENT '名称',
    big_grade    INT          NOT NULL DEFAULT 0 COMMENT '适用年级（0未设置年级的用户 1已设置年级的用户）',
    status       INT          NOT NULL DEFAULT 0 COMMENT '状态（0正常 1停用）',
    create_time  DATETIME     NULL,
    update_time  DATETIME     NULL
) COMMENT '实验班分类';

CREATE TABLE IF NOT EXISTS new_experimental_class_group (
    id                     BIGINT       NOT NULL AUTO_INCREMENT PRIMARY KEY,
    experimental_class_id  BIGINT       NOT NULL COMMENT '实验班id',
    name                   VARCHAR(64)  NULL COMMENT '名称',
    level_grade_str        VARCHAR(64)  NULL COMMENT '适用年级，逗号分隔',
    status                 INT          NOT NULL DEFAULT 0 COMMENT '状态（0正常 1停用）',
    create_time            DATETIME     NULL,
    update_time            DATETIME     NULL,
    KEY idx_experimental_class_id (experimental_class_id)
) COMMENT '实验班二级分类（课程分类）';

CREATE TABLE IF NOT EXISTS new_experimental_class_group_topic (
    id                           BIGINT   NOT NULL AUTO_INCREMENT PRIMARY KEY,
    experimental_class_group_id  BIGINT   NOT NULL COMMENT '实验班二级分类id',
    experimental_class_topic_id  BIGINT   NOT NULL COMMENT '主题id',
    sort                         INT      NOT NULL DEFAULT 0 COMMENT '排序',
    status                       INT      NOT NULL DEFAULT 0 COMMENT '状态（0正常 1停用）',
    create_time                  DATETIME NULL,
    update_time                  DATETIME NULL,
    KEY idx_group_id (experimental_class_group_id)
) COMMENT '实验班二级分类与主题关系';

CREATE TABLE IF NOT EXISTS new_experimental_class_topic (
    id                       BIGINT       NOT NULL AUTO_INCREMENT PRIMARY KEY,
    title                    VARCHAR(128) NULL COMMENT '标题',
    sort                     INT          NOT NULL DEFAULT 0 COMMENT '排序',
    bg_img                   VARCHAR(255) NULL COMMENT '背景图片',
    block_topic_template_id  BIGINT       NULL COMMENT '展示模板id',
    create_time              DATETIME     NULL,
    update_time              DATETIME     NULL
) COMMENT '新课标实验班主题';

CREATE TABLE IF NOT EXISTS new_experimental_class_topic_content (
    id                           BIGINT       NOT NULL AUTO_INCREMENT PRIMARY KEY,
    ecperimental_class_topic_id  BIGINT       NOT NULL COMMENT '主题id',
    title                        VARCHAR(128) NULL COMMENT '标题',
    content                      TEXT         NULL COMMENT '内容',
    sort                         INT          NOT NULL DEFAULT 0 COMMENT '排序',
    status                       INT          NOT NULL DEFAULT 0 COMMENT '状态（0正常 1停用）',
    del                          INT          NOT NULL DEFAULT 0 COMMENT '删除标志（0存在 1删除）',
    create_time                  DATETIME     NULL,
    update_time                  DATETIME     NULL,
    KEY idx_topic_id (ecperimental_class_topic_id)
) COMMENT '实验班主题内容包';

CREATE TABLE IF NOT EXISTS new_experimental_class_user_grade (
    id           BIGINT       NOT NULL AUTO_INCREMENT PRIMARY KEY,
    uid          VARCHAR(64)  NOT NULL COMMENT '用户id',
    grade        INT          NOT NULL DEFAULT 0 COMMENT '年级',
    create_time  DATETIME     NULL,
    update_time  DATETIME     NULL,
    UNIQUE KEY uk_uid (uid)
) COMMENT '用户在实验班选的年级';

CREATE TABLE IF NOT EXISTS topic (
    id           BIGINT       NOT NULL AUTO_INCREMENT PRIMARY KEY,
    title        VARCHAR(128) NULL COMMENT '标题',
    create_time  DATETIME     NULL,
    update_time  DATETIME     NULL
) COMMENT '专题（课前导学）';

CREATE TABLE IF NOT EXISTS topic_relation (
    id           BIGINT       NOT NULL AUTO_INCREMENT PRIMARY KEY,
    topic_id     BIGINT       NOT NULL COMMENT '专题id',
    ware_id      BIGINT       NOT NULL COMMENT '课件id',
    sort         INT          NOT NULL DEFAULT 0 COMMENT '排序',
    status       INT          NOT NULL DEFAULT 0 COMMENT '状态（0正常 1停用）',
    KEY idx_topic_id (topic_id)
) COMMENT '专题与课件的关联';

CREATE TABLE IF NOT EXISTS app_user_event (
    id           BIGINT       NOT NULL AUTO_INCREMENT PRIMARY KEY,
    uid          VARCHAR(64)  NOT NULL COMMENT '用户id',
    channel      VARCHAR(32)  NULL COMMENT '渠道',
    event_type   VARCHAR(32)  NULL COMMENT '事件类型，play为视频播放',
    create_time  DATETIME     NULL,
    KEY idx_create_time (create_time)
) COMMENT '用户行为日志';

CREATE TABLE IF NOT EXISTS app_user_ware_record (
    id           BIGINT       NOT NULL AUTO_INCREMENT PRIMARY KEY,
    uid          VARCHAR(64)  NOT NULL COMMENT '用户id',
    ware_id      BIGINT       NOT NULL COMMENT '课件id',
    progress     INT          NULL COMMENT '观看进度',
    channel      VARCHAR(32)  NULL COMMENT '渠道',
    create_time  DATETIME     NULL,
    update_time  DATETIME     NULL,
    UNIQUE KEY uk_uid_ware (uid, ware_id)
) COMMENT '用户课程观看记录';

CREATE TABLE IF NOT EXISTS daily_report (
    id                      BIGINT       NOT NULL AUTO_INCREMENT PRIMARY KEY,
    channel                 VARCHAR(32)  NULL COMMENT '渠道',
    channel_name            VARCHAR(64)  NULL COMMENT '渠道名称',
    day                     VARCHAR(10)  NOT NULL COMMENT '日期 yyyy-MM-dd',
    vv                      INT          NOT NULL DEFAULT 0 COMMENT '事件数',
    uv                      INT          NOT NULL DEFAULT 0 COMMENT '用户数',
    monthly_payment         INT          NOT NULL DEFAULT 0 COMMENT '包月支付数',
    yearly_payment          INT          NOT NULL DEFAULT 0 COMMENT '包年支付数',
    consecutive_monthly     INT          NOT NULL DEFAULT 0 COMMENT '连续包月支付数',
    monthly_conversion      VARCHAR(16)  NULL COMMENT '包月转化率',
    yearly_conversion       VARCHAR(16)  NULL COMMENT '包年转化率',
    consecutive_conversion  VARCHAR(16)  NULL COMMENT '连续包月转化率',
    total_conversion        VARCHAR(16)  NULL COMMENT '总转化率',
    total_payment           INT          NOT NULL DEFAULT 0 COMMENT '总支付数',
    vip_uv                  INT          NOT NULL DEFAULT 0 COMMENT '会员用户数量',
    wait_vip_uv             INT          NOT NULL DEFAULT 0 COMMENT '待转会员用户数量',
    vip_proportion          VARCHAR(16)  NULL COMMENT '会员占比',
    total_play              INT          NOT NULL DEFAULT 0 COMMENT '视频类总播放量',
    per_capita_play         VARCHAR(16)  NULL COMMENT '人均视频观看数',
    total_first_login       INT          NOT NULL DEFAULT 0 COMMENT '总首次登录',
    gmt_created             DATETIME     NULL,
    gmt_modified            DATETIME     NULL,
    KEY idx_day (day)
) COMMENT '日报';

CREATE TABLE IF NOT EXISTS app_card (
    id           BIGINT       NOT NULL AUTO_INCREMENT PRIMARY KEY,
    card_no      VARCHAR(32)  NOT NULL COMMENT '兑换码',
    gid          VARCHAR(32)  NOT NULL COMMENT '权益组',
    add_days     INT          NOT NULL COMMENT '权益天数',
    status       INT          NOT NULL DEFAULT 0 COMMENT '0未使用 1已使用',
    uid          VARCHAR(64)  NULL COMMENT '兑换的用户',
    channel      VARCHAR(32)  NULL COMMENT '兑换的渠道',
    use_time     DATETIME     NULL COMMENT '兑换时间',
    create_time  DATETIME     NULL,
    UNIQUE KEY uk_card_no (card_no)
) COMMENT '兑换码';
