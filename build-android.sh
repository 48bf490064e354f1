#!/usr/bin/env bash
# Maven's initialize step: unpacks the Android libraries that the dependency plugin copied into
# target/aars (their classes go to target/classes, androidx.test's to target/test-classes), then
# makes R and the resource APK with aapt, and tells Robolectric where they are.
set -euo pipefail
B=$(cd "$(dirname "$0")" && pwd)
T=$B/target
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/generated-sources/vpi/com/viewpagerindicator"
res=()
pkgs=(com.viewpagerindicator)
for aar in "$T"/aars/*.aar; do
    d=${aar%.aar}
    if [ ! -d "$d" ]; then
        mkdir -p "$d" && (cd "$d" && jar xf "$aar")
        out=$T/classes
        case $d in */androidx.test.*) out=$T/test-classes ;; esac
        if [ -f "$d/classes.jar" ]; then (cd "$out" && jar xf "$d/classes.jar"); fi
    fi
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        res+=(-S "$d/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
vpi=$T/aars/com.viewpagerindicator.library
if [ ! -d "$vpi" ]; then
    mkdir -p "$vpi" && (cd "$vpi" && jar xf "$vpi.apklib")
    cp "$vpi"/src/com/viewpagerindicator/{CirclePageIndicator,PageIndicator}.java "$T/generated-sources/vpi/com/viewpagerindicator/"
fi
aapt package -f -m --auto-add-overlay -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" "${res[@]}" -S "$vpi/res" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$T/studentapp.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/studentapp.ap_
android_custom_package=com.valnoren.studentapp
EOF
