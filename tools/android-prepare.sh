#!/usr/bin/env bash
# Prepares Android inputs for a plain-Maven build:
#  0. copies src/main/java and stubs/ into target/generated-sources/app, less the files named
#     in build-exclude.txt (both kotlinc and javac compile that copy);
#  1. unpacks every AAR in target/aars (copied there by maven-dependency-plugin),
#     and extracts its classes.jar (+ libs/*.jar) into target/classes;
#  2. runs aapt (Debian's aapt1) over src/main/res + every AAR's res/ to produce
#     R.java for the app package and for every AAR package (--extra-packages)
#     and a binary resource package target/resources.ap_;
#  3. writes Robolectric's com/android/tools/test_config.properties (binary resources).
set -euo pipefail
BASE=$1; TARGET=$2; PKG=$3
FRAMEWORK=${AAPT_FRAMEWORK:-/usr/share/android-framework-res/framework-res.apk}
AARS=$TARGET/aars; UNP=$TARGET/aar; GEN=$TARGET/generated-sources/r
SRC=$TARGET/generated-sources/app
mkdir -p "$UNP" "$GEN" "$SRC" "$TARGET/classes" "$TARGET/test-classes/com/android/tools"
grep -v -e '^#' -e '^[[:space:]]*$' "$BASE/build-exclude.txt" | sed 's|^|/|' > "$TARGET/exclude.lst" || true
rsync -a --delete --exclude-from="$TARGET/exclude.lst" "$BASE/src/main/java/" "$BASE/stubs/" "$SRC/"
resargs=(); pkgs=()
for aar in "$AARS"/*.aar; do
  name=$(basename "$aar" .aar); d=$UNP/$name
  if [ ! -f "$d/.done" ] || [ "$aar" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qq -o "$j" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'module-info.class' -d "$TARGET/classes" 2>/dev/null
    done
    # aapt1 does not know some aapt2-only syntax used in AARs: rewrite it
    [ -d "$d/res" ] && python3 "$(dirname "$0")/aar-res-fix.py" "$d/res"
    touch "$d/.done"
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ "$p" != "$PKG" ] && pkgs+=("$p")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then resargs+=(-S "$d/res"); fi
done
pkgs+=(app.resource com.galdador.storage)
APPRES=$TARGET/app-res; rm -rf "$APPRES"; mkdir -p "$APPRES"
[ -d "$BASE/src/main/res" ] && cp -r "$BASE/src/main/res/." "$APPRES/"
python3 "$(dirname "$0")/aar-res-fix.py" "$APPRES"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$APPRES" "${resargs[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" --extra-packages "$extra" \
  -F "$TARGET/resources.ap_"
python3 "$(dirname "$0")/r-fix.py" "$GEN"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<EOT
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$TARGET/resources.ap_
android_custom_package=$PKG
EOT
