#!/usr/bin/env bash
# Installs (when missing) and starts MariaDB and Redis, creates the database, loads sql/schema.sql,
# and starts the stand-ins of stubs/ in the background. Safe to run twice.
set -e
cd "$(dirname "$0")"
SUDO=$([ "$(id -u)" = 0 ] || echo sudo)

if ! command -v mariadbd >/dev/null && ! command -v mysqld >/dev/null || ! command -v redis-server >/dev/null; then
    $SUDO apt-get update -q
    DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y -q mariadb-server redis-server
fi

if ! $SUDO mysqladmin ping >/dev/null 2>&1; then
    $SUDO service mariadb start >/dev/null 2>&1 || ($SUDO mysqld_safe >/dev/null 2>&1 &)
    for i in $(seq 60); do $SUDO mysqladmin ping >/dev/null 2>&1 && break; sleep 1; done
fi
redis-cli ping >/dev/null 2>&1 || redis-server --bind 127.0.0.1 --daemonize yes >/dev/null

$SUDO mysql -uroot <<'SQL'
CREATE DATABASE IF NOT EXISTS weltatro DEFAULT CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'weltatro'@'localhost' IDENTIFIED BY 'weltatro';
CREATE USER IF NOT EXISTS 'weltatro'@'127.0.0.1' IDENTIFIED BY 'weltatro';
GRANT ALL ON weltatro.* TO 'weltatro'@'localhost';
GRANT ALL ON weltatro.* TO 'weltatro'@'127.0.0.1';
SQL
mysql -uweltatro -pweltatro -h127.0.0.1 weltatro < sql/schema.sql

# stand-ins: WeChat sign-in 18081, SMS gateway 18082, IaaS entitlements 18083
for stub in WeChatStub:18081 SmsStub:18082 IaasStub:18083; do
    name=${stub%%:*}; port=${stub##*:}
    (exec 3<>/dev/tcp/127.0.0.1/$port) 2>/dev/null && continue
    nohup java stubs/$name.java > /tmp/$name.log 2>&1 &
    for i in $(seq 60); do (exec 3<>/dev/tcp/127.0.0.1/$port) 2>/dev/null && break; sleep 0.5; done
done
echo "MariaDB, Redis and the stand-ins are up"
