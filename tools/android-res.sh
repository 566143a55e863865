#!/usr/bin/env bash
# Maven's Android step (pom.xml, generate-sources): puts the classes of the unpacked AARs on the
# class path, compiles the app's res/ with every AAR's res/ through Debian's aapt into one resource
# APK, writes R for the app, the shared library (and its R2) and each AAR's package, and tells
# Robolectric where the APK and the manifest are.
# Usage: android-res.sh TARGET_DIR FRAMEWORK_RES_APK
set -euo pipefail
target=$1
framework=$2
root=$(cd "$(dirname "$0")/.." && pwd)
gen=$target/generated-sources/r
config=$target/test-classes/com/android/tools
mkdir -p "$target/classes" "$target/aar-test-classes" "$gen" "$config"

# Each AAR copied by Maven unpacked into a folder of its own.
for aar in "$target"/aar/*.aar "$target"/aar-test/*.aar; do
    rm -rf "${aar%.aar}" && unzip -qo "$aar" -d "${aar%.aar}"
done
for jar in "$target"/aar-test/*/classes.jar; do
    unzip -qo "$jar" -d "$target/aar-test-classes"
done

res_args=()
packages=com.evravex.atongmu.commonlibrary
for aar in "$target"/aar/*/; do
    for jar in "$aar"classes.jar "$aar"libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
    done
    [ -d "$aar"res ] && [ -n "$(ls -A "$aar"res)" ] || continue
    # Debian's aapt takes ids declared in values only in the <item type="id"> form.
    for values in "$aar"res/values/*.xml; do
        sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' "$values"
    done
    res_args+=(-S "$aar"res)
    packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"AndroidManifest.xml | head -n 1)
done

assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m -J "$gen" -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" \
    "${res_args[@]}" "${assets[@]}" --auto-add-overlay --extra-packages "$packages" \
    -I "$framework" -F "$target/resources.ap_"

# ButterKnife's R2: the library's R under the name its annotations read.
library=$gen/com/evravex/atongmu/commonlibrary
sed 's/public final class R {/public final class R2 {/' "$library/R.java" > "$library/R2.java"

cat > "$config/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=com.weltazo.shop
EOF
