#!/usr/bin/env bash
# The start: builds the app, then runs it under Robolectric through host/TvHost.kt, which reads
# the remote's input from standard input.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q test-compile </dev/null >&2
exec java -Drobolectric.usePreinstrumentedJars=false \
    -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" \
    melrira.bbtv.biobiotv.host.TvHost
