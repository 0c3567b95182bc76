#!/bin/bash
# Run by exec-maven-plugin after dependency:copy-dependencies put every AAR in target/aar/<scope>/.
# AAR classes -> target/classes (test scope -> target/test-classes); compile-scope res/ -> one aapt call
# making R.java for the app and every library package, and the resource apk that Robolectric loads.
set -euo pipefail
T=$1; RES=(-S src/main/res); PKGS=()
mkdir -p "$T/gen" "$T/classes" "$T/test-classes/com/android/tools"
for a in "$T"/aar/*/*.aar; do
  d=${a%.aar}; unzip -qo "$a" -d "$d"
  out=$T/classes; [[ $a == */aar/test/* ]] && out=$T/test-classes
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out"; done
  [[ $a == */aar/compile/* ]] || continue   # runtime/test-scope AARs: classes only
  [ -n "$(ls -A "$d"/res 2>/dev/null)" ] && RES+=(-S "$d"/res)
  [ -s "$d"/R.txt ] && PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"/AndroidManifest.xml | head -1)")
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  -M src/main/AndroidManifest.xml "${RES[@]}" --extra-packages "$EXTRA" -J "$T/gen" -F "$T/resources.ap_"
javac -nowarn -d "$T/classes" $(find "$T/gen" -name R.java)
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.dalberex.gospel\n' \
  "$(realpath "$T/resources.ap_")" "$(realpath src/main/AndroidManifest.xml)" > "$T/test-classes/com/android/tools/test_config.properties"
echo "aapt.sh: $(ls "$T"/aar/*/*.aar | wc -l) AARs, $((${#RES[@]}/2 - 1)) AAR res folders, R for app + $(tr : '\n' <<<"$EXTRA" | wc -l) packages"
