#!/usr/bin/env bash
# 1. unpacks each AAR copied by maven-dependency-plugin (AAR_FILES/{main,test}/*.aar -> AAR_DIR/{main,test}/<name>/)
# 2. aapt: R.java for the app package and for every AAR's package (same ids), plus a resources APK
# 3. writes com/android/tools/test_config.properties (read by Robolectric) into the test output dir
# usage: android-res.sh BASEDIR AAR_FILES AAR_DIR GEN_DIR OUT_DIR TEST_CLASSES_DIR FRAMEWORK_RES_APK
set -euo pipefail
base=$1 files=$2 aar=$3 gen=$4 out=$5 testcls=$6 fw=$7
mkdir -p "$out"
# android:* attributes that the framework-res.apk given to aapt (API 29) knows
known="$out/framework-attrs.txt"
[ -s "$known" ] || aapt dump resources "$fw" \
  | sed -n 's/.*spec resource 0x[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' | sort -u > "$known"
# Make an AAR's res/ digestible by aapt v1:
#  - <id name="x"/> (aapt2-era form) -> <item type="id" name="x"/>
#  - drop uses of android:* attributes newer than framework-res (e.g. android:lStar, API 31)
fix_res() {
  find "$1" -path '*/values*/*.xml' -exec perl -0pi -e \
    's#<id\s+name="([^"]*)"\s*/>#<item type="id" name="$1"/>#g; s#<id\s+name="([^"]*)"\s*>\s*</id>#<item type="id" name="$1"/>#g' {} +
  local unknown
  unknown=$( { grep -rhoE 'name="android:[A-Za-z0-9_]+"|[[:space:]]android:[A-Za-z0-9_]+=' "$1" 2>/dev/null \
    || true; } | sed -E 's/.*android:([A-Za-z0-9_]+).*/\1/' | sort -u | comm -23 - "$known" | paste -sd'|' -)
  [ -n "$unknown" ] || return 0
  echo "aar res $1: dropping android:($unknown) (not in $fw)"
  find "$1" -name '*.xml' -exec perl -0pi -e \
    "s#\\s*<attr\\s+name=\"android:(?:$unknown)\"\\s*/>##g; s#\\s*<item\\s+name=\"android:(?:$unknown)\"\\s*>.*?</item>##gs; s#\\s+android:(?:$unknown)=\"[^\"]*\"##g" {} +
}
for scope in main test; do
  mkdir -p "$aar/$scope"
  for f in "$files/$scope"/*.aar; do
    [ -e "$f" ] || continue
    d="$aar/$scope/$(basename "$f" .aar)"
    if [ "$d" -nt "$f" ]; then continue; fi          # already unpacked
    rm -rf "$d" && mkdir -p "$d"
    (f=$(realpath "$f"); cd "$d" && jar xf "$f")
    if [ -d "$d/res" ]; then fix_res "$d/res"; fi
  done
done
pkg_of() { tr '\n' ' ' < "$1" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p'; }
manifest="$base/src/main/AndroidManifest.xml"
res_args=(-S "$base/src/main/res")   # app resources first: the leftmost -S wins
pkgs=()
for d in "$aar"/main/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  if [ -d "$d/res" ]; then res_args+=(-S "$d/res"); fi
  pkg=$(pkg_of "$d/AndroidManifest.xml")
  if [ -n "$pkg" ]; then pkgs+=("$pkg"); fi
done
app_pkg=$(pkg_of "$manifest")
extra=$(printf '%s\n' "${pkgs[@]}" | grep -vx "$app_pkg" | sort -u | paste -sd: -)
asset_args=()
if [ -d "$base/src/main/assets" ]; then asset_args=(-A "$base/src/main/assets"); fi
mkdir -p "$gen" "$out" "$testcls/com/android/tools"
aapt package -f -m --auto-add-overlay \
  -M "$manifest" -I "$fw" -J "$gen" -F "$out/resources.ap_" \
  ${extra:+--extra-packages "$extra"} "${res_args[@]}" "${asset_args[@]}"
cat > "$testcls/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_merged_assets=$base/src/main/assets
android_resource_apk=$out/resources.ap_
android_custom_package=$app_pkg
PROPS
echo "aapt: R.java for $app_pkg + ${#pkgs[@]} AAR packages, $(( ${#res_args[@]} / 2 )) res dirs -> $out/resources.ap_"
