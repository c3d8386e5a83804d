#!/usr/bin/env bash
# Links the app's resources with Debian's aapt2 (PROJECT.md, "Resources"): each AAR's res/ and
# ../src/main/res are compiled, then linked against the framework into the resources apk that
# Robolectric loads, with R for the app, the packages named in r-packages.txt and every AAR.
set -euo pipefail
cd "$(dirname "$0")"
AARS=../deps/target/aars
OUT=target/res
R_DIR=target/generated-sources/r
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$OUT/compiled" "$R_DIR" target/test-classes/com/android/tools
libs=()
packages=$( (grep -v '^#' r-packages.txt || true) | tr '\n' ':')
for dir in "$AARS"/*/; do
    name=$(basename "$dir")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages="$packages$pkg:"
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
    zip="$OUT/compiled/$name.zip"
    [ -f "$zip" ] || aapt2 compile --dir "$dir/res" -o "$zip"
    libs+=(-R "$zip")
done
rm -f "$OUT/compiled/app.zip"
aapt2 compile --dir ../src/main/res -o "$OUT/compiled/app.zip"
rm -rf "$R_DIR" && mkdir -p "$R_DIR"
aapt2 link -I "$FRAMEWORK" --manifest ../src/main/AndroidManifest.xml --auto-add-overlay \
    --min-sdk-version 21 --target-sdk-version 29 --stable-ids ../src/main/stable-ids.txt \
    "${libs[@]}" -R "$OUT/compiled/app.zip" -A ../src/main/assets \
    --java "$R_DIR" --extra-packages "${packages%:}" -o "$OUT/app.apk"
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$(pwd)/$OUT/app.apk
android_merged_manifest=$(cd ../src/main && pwd)/AndroidManifest.xml
android_merged_assets=$(cd ../src/main && pwd)/assets
android_custom_package=com.selvabex.huileya
PROPS
