#!/usr/bin/env bash
# Android build steps Maven has no plugin for (run by exec-maven-plugin at initialize):
# unpack the AARs onto the class path, make the resources acceptable to Debian's aapt v1, run aapt
# (resource apk for Robolectric + R.txt), write the R classes and Robolectric's test_config.properties.
# Args: <basedir> <framework-res.apk> <extra app packages a:b:c> <android-all jar>
set -euo pipefail
base=$1; fw=$2; extra=$3; android_all=$4
t=$base/target
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$fw" ] || { echo "$fw missing: apt-get install android-framework-res" >&2; exit 1; }

unzip_ok() { local rc=0; unzip -q -o "$@" >/dev/null 2>&1 || rc=$?; [ $rc -le 1 ] || [ $rc -eq 11 ]; }

unpack() {  # <aar files dir> <unpack dir> <class output dir>
  local files=$1 dir=$2 classes=$3 aar name jar
  mkdir -p "$dir" "$classes"
  for aar in "$files"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    mkdir -p "$dir/$name"
    unzip_ok "$aar" -d "$dir/$name"
    jar=$dir/$name/classes.jar
    [ -f "$t/aar/jetify/$name.jar" ] && jar=$t/aar/jetify/$name.jar
    [ -f "$jar" ] && unzip_ok "$jar" -d "$classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/versions/*'
    for lib in "$dir/$name"/libs/*.jar; do
      [ -e "$lib" ] && unzip_ok "$lib" -d "$classes" -x 'META-INF/MANIFEST.MF'
    done
  done
  return 0
}

unpack "$t/aar/main-files" "$t/aar/main" "$t/classes"
unpack "$t/aar/test-files" "$t/aar/test" "$t/test-classes"

res_dirs=()
for d in "$t"/aar/main/*/res; do [ -d "$d" ] && res_dirs+=("$d"); done
mkdir -p "$t/android"
python3 "$base/src/build/aapt1_compat.py" fix-res "$fw" "$android_all" "$t/android/removed-attrs.txt" "${res_dirs[@]}"

pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$base/src/main/AndroidManifest.xml" | head -1)
# The application id (BuildConfig.APPLICATION_ID) renames the manifest's package, as Gradle's applicationId does;
# R stays in the manifest's package. Robolectric reads the renamed manifest.
appid=$(sed -n 's/.*APPLICATION_ID = "\([^"]*\)".*/\1/p' "$base/src/main/java/com/dranonor/mame4droid/BuildConfig.java")
sed -e "s/package=\"$pkg\"/package=\"$appid\"/" -e "s/android:name=\"\./android:name=\"$pkg./" \
  "$base/src/main/AndroidManifest.xml" > "$t/android/AndroidManifest.xml"
args=(package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" --rename-manifest-package "$appid" -I "$fw" -S "$base/src/main/res")
for d in "${res_dirs[@]}"; do args+=(-S "$d"); done
[ -d "$base/src/main/assets" ] && args+=(-A "$base/src/main/assets")
mkdir -p "$t/android/aapt-gen"
aapt "${args[@]}" -J "$t/android/aapt-gen" --output-text-symbols "$t/android" -F "$t/android/resources.ap_"

python3 "$base/src/build/aapt1_compat.py" gen-r "$t/android/R.txt" "$t/android/removed-attrs.txt" \
  "$t/generated-sources/r" "$pkg:$extra" "$t"/aar/main/*

mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$t/android/AndroidManifest.xml
android_resource_apk=$t/android/resources.ap_
android_custom_package=$pkg
EOF
