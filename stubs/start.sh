#!/usr/bin/env bash
# Starts the app as a user would: the stub API server on 127.0.0.1:8000 (Python's http.server over
# stubs/server), then the app in Robolectric through stubs/launcher. Steps: see README.
set -eu
cd "$(dirname "$0")/.."
python3 -m http.server 8000 --bind 127.0.0.1 --directory stubs/server >/dev/null 2>&1 &
server=$!
trap 'kill $server' EXIT
mvn -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false -Dsteps="$*" 2>&1 \
    | grep -vE "^(WARNING|\[(INFO|WARNING)\])"
