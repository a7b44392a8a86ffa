#!/bin/bash
# Unpacks the AAR dependencies onto the class paths, links the resources with Debian's aapt
# (generating the R classes) and tells Robolectric where the linked resources are.
set -e
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar $T/generated-sources/r $T/generated-test-resources
mkdir -p $T/assets $T/aar $T/classes $T/test-classes $T/generated-sources/r $T/generated-test-resources/com/android/tools
RES=(-S src/main/res)
PKGS=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  case $name in monitor-*|espresso-idling-resource-*) out=$T/test-classes ;; *) out=$T/classes ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out" -x 'META-INF/*' 2>/dev/null || true
  done
  if [ -s "$dir/R.txt" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1 reads neither aapt2's <id name=".."/> in values nor the API 31 attribute lStar.
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' -e '/android:lStar/d' {} +
    RES+=(-S "$dir/res")
  fi
done
EXTRA=$(IFS=:; echo "${PKGS[*]}:com.valtaza.fileserver.lib:com.jaygoo.widget")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${RES[@]}" \
  --extra-packages "$EXTRA" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_
# androidx.core still reads R.styleable.ColorStateListItem_android_lStar (dropped above) before falling
# back to its own lStar attribute, so that name gets the index of the library's lStar.
find $T/generated-sources/r -name R.java -exec sed -i \
  's/^\( *public static final int ColorStateListItem_\)lStar\( = [0-9]*;\)$/&\n\1android_lStar\2/' {} +
B=$(pwd)
cat > $T/generated-test-resources/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_merged_resources=$B/src/main/res
android_merged_assets=$B/$T/assets
android_resource_apk=$B/$T/resources.ap_
android_custom_package=flc.ast
PROPS
