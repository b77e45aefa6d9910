#!/usr/bin/env bash
# Unpacks every copied AAR into target/unpacked/<name>, rewrites the res syntax Debian's aapt v1 rejects,
# and merges all classes.jar and libs/*.jar into target/android-deps.jar.
set -euo pipefail
cd "$(dirname "$0")/target"
# up to date: nothing to do
if [ -f android-deps.jar ] && [ -z "$(find aars -newer android-deps.jar)" ]; then exit 0; fi
rm -rf unpacked merged android-deps.jar
mkdir -p unpacked merged
for aar in aars/*.aar; do
  name=$(basename "$aar" .aar)
  mkdir -p "unpacked/$name"
  (cd "unpacked/$name" && jar xf "../../$aar")
  for j in "unpacked/$name/classes.jar" "unpacked/$name"/libs/*.jar; do
    [ -f "$j" ] && (cd merged && jar xf "../$j")
  done
  if [ -d "unpacked/$name/res" ]; then
    find "unpacked/$name/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*"\s+(name="android:[^"]*")#<attr \1#g' {} +
    find "unpacked/$name/res" -name '*.xml' ! -path '*/values*' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
  fi
done
rm -rf merged/META-INF/*.SF merged/META-INF/*.RSA merged/META-INF/*.DSA
(cd merged && jar cf ../android-deps.jar .)
