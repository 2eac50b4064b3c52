#!/bin/sh
# Runs CraftBukkit 1.8.8 in target/server with the built RankMention and Vault stand-in.
set -e
cd "$(dirname "$0")"
mvn -q dependency:copy -Dartifact=com.github.azbh111:craftbukkit-1.8.8:R -DoutputDirectory=target
mkdir -p target/server/plugins
cp target/RankMention-*.jar stubs/target/Vault-*.jar target/server/plugins
cd target/server
[ -f server.properties ] || printf 'online-mode=false\nlevel-type=FLAT\n' > server.properties
exec java -cp ../craftbukkit-1.8.8-R.jar org.bukkit.craftbukkit.Main nogui
