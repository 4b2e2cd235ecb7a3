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
