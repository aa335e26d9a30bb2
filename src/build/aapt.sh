#!/bin/bash
# Resource step of the build: puts the AARs' classes on the class paths and compiles the
# manifest and resources with Debian's aapt into R.java and the package Robolectric loads.
set -euo pipefail
t=${1:-target}
mkdir -p $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res=(-S src/main/res)
packages=()
for aar in $t/aars/*.aar; do
    d=${aar%.aar}
    rm -rf "$d" && unzip -qo "$aar" 'classes.jar' 'AndroidManifest.xml' 'res/*' -d "$d" 2>/dev/null || true
    [[ -f $d/classes.jar ]] && unzip -qo $d/classes.jar -d $t/classes -x 'META-INF/*' 2>/dev/null
    if [[ -d $d/res ]]; then
        res+=(-S "$d/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)")
    fi
done
for aar in $t/test-aars/*.aar; do unzip -p "$aar" classes.jar > $t/test-aars/classes.jar && unzip -qo $t/test-aars/classes.jar -d $t/test-classes -x 'META-INF/*' 2>/dev/null; done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J $t/generated-sources/r -F $t/app.ap_
root=$(pwd)
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_resources=$root/src/main/res
android_merged_assets=$root/src/main/assets
android_resource_apk=$t/app.ap_
android_custom_package=com.dradavex.imagecompressor
PROPS
