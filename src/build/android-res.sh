#!/bin/bash
# generate-sources, after dependency:copy-dependencies put AARs in target/aar/ (test-scope ones in target/aar-test/):
# unzips the AARs onto the class path, links the resources with Debian's aapt and writes R and Robolectric's config.
set -euo pipefail
T="$1"                                            # ${project.build.directory}
FW=/usr/share/android-framework-res/framework-res.apk
pkg() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }

# 1) unzip each AAR; its classes.jar (+ libs/*.jar) go into target/classes (test AARs: target/test-classes)
res=(-S src/main/res); [ -d stubs/res ] && res+=(-S stubs/res); pkgs=(com.app.smgdiancan com.tencent.qcloud.tuikit.tuichat)
for a in "$T"/aar/*.aar "$T"/aar-test/*.aar; do
  [ -f "$a" ] || continue
  d="${a%.aar}"; rm -rf "$d"; unzip -q "$a" -d "$d"
  case "$a" in */aar-test/*) out="$T/test-classes" ;; *) out="$T/classes" ;; esac
  mkdir -p "$out"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -x META-INF/MANIFEST.MF -d "$out" 2>/dev/null || [ $? -eq 11 ]; fi
  done
  case "$a" in */aar-test/*) continue ;; esac
  [ -s "$d/R.txt" ] && pkgs+=("$(pkg "$d/AndroidManifest.xml")")   # library code reads its own R
  [ -d "$d/res" ] || continue
  # framework-res.apk is API 29: drop resource folders for API 30 and up (-v30 ... -v99)
  find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)' -exec rm -rf {} +
  # aapt2-only syntax that aapt 1 rejects
  find "$d/res" -path '*/values*/*.xml' -exec sed -E -i \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
  # aapt 1 wants @+id for an id referenced before the view that declares it
  find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  res+=(-S "$d/res")
done

# 2) one aapt run: app res first, each AAR's res as an overlay, an R class for the app and every library package
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
/usr/bin/aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${res[@]}" -I "$FW" \
  -J "$T/generated-sources/r" --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" \
  -F "$T/app.ap_"

# 3) tell Robolectric where the compiled resources are
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$T/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$(pkg src/main/AndroidManifest.xml)
P
