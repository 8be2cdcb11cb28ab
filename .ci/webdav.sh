#!/usr/bin/env bash
# Starts the WebDAV server the cloud backup tests talk to: Debian's Apache with mod_dav on
# 127.0.0.1, Basic login user/secret, an empty temporary root. Installs Apache when it is missing,
# and prints the server's base URL (it ends in "/"). Once started, a second call prints the same URL.
set -euo pipefail
DIR=/tmp/galrizo-webdav
if [ -f "$DIR/url" ] && [ -f "$DIR/httpd.pid" ] && kill -0 "$(cat "$DIR/httpd.pid")" 2>/dev/null; then
  cat "$DIR/url"
  exit 0
fi
if ! command -v apache2 >/dev/null || ! command -v htpasswd >/dev/null; then
  apt-get update -qq >&2
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq apache2 apache2-utils >/dev/null
fi
rm -rf "$DIR"
mkdir -p "$DIR/root"
chown www-data "$DIR/root"
PORT=$(python3 -c 'import socket; s = socket.socket(); s.bind(("127.0.0.1", 0)); print(s.getsockname()[1])')
htpasswd -cb "$DIR/htpasswd" user secret 2>/dev/null
M=/usr/lib/apache2/modules
cat > "$DIR/httpd.conf" <<CONF
ServerName localhost
Listen 127.0.0.1:$PORT
PidFile $DIR/httpd.pid
ErrorLog $DIR/error.log
User www-data
Group www-data
LoadModule mpm_event_module $M/mod_mpm_event.so
LoadModule authn_core_module $M/mod_authn_core.so
LoadModule authn_file_module $M/mod_authn_file.so
LoadModule authz_core_module $M/mod_authz_core.so
LoadModule authz_user_module $M/mod_authz_user.so
LoadModule auth_basic_module $M/mod_auth_basic.so
LoadModule alias_module $M/mod_alias.so
LoadModule dav_module $M/mod_dav.so
LoadModule dav_fs_module $M/mod_dav_fs.so
DavLockDB $DIR/lock
Alias /dav/ $DIR/root/
<Directory $DIR/root>
  Dav On
  AuthType Basic
  AuthName dav
  AuthUserFile $DIR/htpasswd
  Require valid-user
</Directory>
CONF
chown www-data "$DIR"
apache2 -f "$DIR/httpd.conf" -k start
for _ in $(seq 50); do
  [ -f "$DIR/httpd.pid" ] && break
  sleep 0.1
done
echo "http://localhost:$PORT/dav/" > "$DIR/url"
cat "$DIR/url"
