#!/usr/bin/env bash
# Run by Maven in generate-sources: joins the AARs that copy-dependencies left in target/aar
# (their classes onto the class paths, their resources into R and a resources apk with aapt)
# and writes the file through which Robolectric finds the app.
set -euo pipefail
cd "$(dirname "$0")"
target=$PWD/target
work=$target/aar/unzipped
rm -rf "$work" && mkdir -p "$work" "$target/classes" "$target/test-classes" "$target/generated-sources/r"

res=(-S src/main/res)
packages=()
for aar in "$target"/aar/test/*.aar; do
  name=$(basename "$aar" .aar)
  into=$target/test-classes
  [ -e "$target/aar/main/$name.aar" ] && into=$target/classes
  unzip -q -o "$aar" -d "$work/$name"
  for jar in "$work/$name"/classes.jar "$work/$name"/libs/*.jar; do
    [ -e "$jar" ] && unzip -q -o "$jar" -d "$into"
  done
  [ "$into" = "$target/classes" ] || continue
  if [ -d "$work/$name/res" ]; then
    # aapt v1 knows neither <id name=".."/> nor the attribute android:lStar of API 31.
    find "$work/$name/res" -name '*.xml' -path '*values*' -exec sed -i \
      -e 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' \
      -e 's/<attr name="android:lStar"\s*\/>/<attr name="android_lStar" format="float"\/>/g' {} +
    res+=(-S "$work/$name/res")
  fi
  if [ -s "$work/$name/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$work/$name/AndroidManifest.xml" | head -n 1)")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
  -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/app-resources.apk"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/app-resources.apk
android_custom_package=com.symelia.camerapaddleocr
EOF
