#!/usr/bin/env bash
# Does the Android Gradle plugin's resource work for Maven: unpacks each AAR's classes, compiles
# every res/ folder with Debian's aapt2, links them once against Debian's framework-res.apk into
# target/resources.ap_ with R.java for the app and the libraries, and tells Robolectric where
# the linked resources are (test_config.properties).
# Usage: android-resources.sh <target dir> <app main dir holding AndroidManifest.xml, res, assets> [stub res dir]
set -euo pipefail
target=$(realpath "$1"); app=$(realpath "$2"); stubres=${3:-}
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$target/flat" "$target/aar-unpacked" "$target/generated-sources/r"
mkdir -p "$target/flat" "$target/aar-unpacked" "$target/generated-sources/r" "$target/classes" \
  "$target/test-classes/com/android/tools"

packages=()
zips=()
unpack() { # aar, classes destination
  local aar=$1 dest=$2 name dir
  name=$(basename "$aar" .aar); dir="$target/aar-unpacked/$name"
  mkdir -p "$dir"; (cd "$dir" && unzip -q -o "$aar")
  if [ -f "$dir/classes.jar" ]; then (cd "$dest" && unzip -q -o "$dir/classes.jar"); fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2 compile --dir "$dir/res" -o "$target/flat/$name.zip"
    zips+=("$target/flat/$name.zip")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
}
for aar in "$target"/aar/*.aar; do unpack "$aar" "$target/classes"; done
for aar in "$target"/aar-test/*.aar; do [ -e "$aar" ] && unpack "$aar" "$target/test-classes"; done

if [ -n "$stubres" ] && [ -d "$stubres" ]; then
  aapt2 compile --dir "$stubres" -o "$target/flat/stubs.zip"
  zips+=("$target/flat/stubs.zip"); packages+=(com.cylerex.lib.language)
fi
aapt2 compile --dir "$app/res" -o "$target/flat/app.zip"
zips+=("$target/flat/app.zip")

extra=$(IFS=:; echo "${packages[*]}")
args=()
for z in "${zips[@]}"; do args+=(-R "$z"); done
[ -d "$app/assets" ] && args+=(-A "$app/assets")
aapt2 link -o "$target/resources.ap_" -I "$framework" --manifest "$app/AndroidManifest.xml" \
  --auto-add-overlay --warn-manifest-validation --java "$target/generated-sources/r" --extra-packages "$extra" "${args[@]}"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$app/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$app/assets
android_custom_package=com.cylerex.master
PROPS
