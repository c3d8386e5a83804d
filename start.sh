#!/usr/bin/env bash
# The start command: builds the app if needed, then boots it under Robolectric from its manifest
# and performs the steps given as arguments (see README.md, "Start").
set -euo pipefail
cd "$(dirname "$0")"
if [ ! -f app/target/test-classes/com/ixrotix/course/StartApp.class ]; then
    mvn -B -q install -DskipTests
    mvn -B -q -pl app test-compile
fi
steps=$(IFS=';'; echo "$*")
mvn -B -q -pl app surefire:test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false \
    -DtrimStackTrace=false -Dsteps="$steps" -Dsurefire.useFile=false
