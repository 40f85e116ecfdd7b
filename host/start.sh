#!/usr/bin/env bash
# The start: builds the app, then runs it under Robolectric through host/TvHost.kt, which reads
# the remote's input from standard input. stubs/hosts points the app's remote hosts at this
# machine; when the stand-in (java stubs/RemoteHosts.java) has made its trust store, the app
# trusts it.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q test-compile </dev/null >&2
trust=()
if [ -f target/stand-in/truststore.p12 ]; then
    trust=(-Djavax.net.ssl.trustStore=target/stand-in/truststore.p12 -Djavax.net.ssl.trustStorePassword=stand-in)
fi
exec java -Drobolectric.usePreinstrumentedJars=false -Djdk.net.hosts.file=stubs/hosts "${trust[@]}" \
    -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" \
    melrira.bbtv.biobiotv.host.TvHost
