#!/usr/bin/env bash
# Android resource + AAR step of the Maven build (run by exec-maven-plugin in generate-sources).
# Needs Debian's packages aapt (gives aapt and aapt2) and android-framework-res, plus unzip, perl, java.
#  1. unpacks every AAR of the compile+runtime class path into target/aars/, its classes.jar (and libs/*.jar) into
#     target/classes; test-only AARs' classes go to target/test-classes
#  2. expands <macro> resources (unknown to Debian's aapt2 2.19), aapt2-compiles each AAR's res/ and the app's res/
#  3. builds target/aapt/framework-extra.apk: public framework resources newer than API 29 (ids from android-all)
#  4. aapt2 link -> target/aapt/resources.ap_ (+ assets), the app R.java and R.txt; GenerateR.java -> AAR R.java
#  5. writes target/test-classes/com/android/tools/test_config.properties for Robolectric
# Usage: android-resources.sh BASEDIR AAR_MAIN_LIST AAR_TEST_LIST ANDROID_ALL_JAR
set -euo pipefail
base=$1; main_list=$2; test_list=$3; android_all=$4
tgt=$base/target; tools=$base/build-tools
fw=/usr/share/android-framework-res/framework-res.apk
for t in aapt aapt2 unzip perl; do command -v $t >/dev/null || { echo "missing $t: apt-get install -y aapt android-framework-res unzip perl" >&2; exit 1; }; done
[ -f "$fw" ] || { echo "missing $fw: apt-get install -y android-framework-res" >&2; exit 1; }
manifest=$base/src/main/AndroidManifest.xml
gen=$tgt/generated-sources/aapt
rm -rf "$tgt/aars" "$tgt/aapt" "$gen"
mkdir -p "$tgt/aars" "$tgt/aapt/compiled" "$gen" "$tgt/classes" "$tgt/test-classes/com/android/tools"

# list files from dependency:build-classpath are ':'-separated, in Maven's resolution order (dependents first)
aars() { tr ':' '\n' < "$1" | grep '\.aar$' || true; }
unpack_classes() { # AAR_DIR DEST
  [ -f "$1/classes.jar" ] && unzip -q -o "$1/classes.jar" -d "$2"
  for j in "$1"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$2"; done
  rm -rf "$2/META-INF/MANIFEST.MF" "$2/module-info.class" "$2/META-INF/versions"
  return 0
}
declare -A is_main
pkgs=(); links=()
for aar in $(aars "$main_list"); do
  name=$(basename "$aar" .aar); is_main[$name]=1
  d=$tgt/aars/$name; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
  unpack_classes "$d" "$tgt/classes"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  pkgs+=("$pkg=$d/R.txt")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    perl "$tools/expand-macros.pl" "$d/res" >/dev/null
    aapt2 compile --dir "$d/res" -o "$tgt/aapt/compiled/$name.zip"
    links=("-R" "$tgt/aapt/compiled/$name.zip" "${links[@]}")   # reversed: in aapt2 the last overlay wins
  fi
done
for aar in $(aars "$test_list"); do
  name=$(basename "$aar" .aar); [ -n "${is_main[$name]:-}" ] && continue
  d=$tgt/aars/test/$name; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
  unpack_classes "$d" "$tgt/test-classes"
done

java "$tools/FrameworkExtra.java" "$android_all" "$fw" "$tgt/aapt/framework-extra"
aapt2 compile --dir "$tgt/aapt/framework-extra/res" -o "$tgt/aapt/framework-extra.zip"
aapt2 link -x --allow-reserved-package-id -I "$fw" -o "$tgt/aapt/framework-extra.apk" \
  --manifest "$tgt/aapt/framework-extra/AndroidManifest.xml" "$tgt/aapt/framework-extra.zip"

# numeric resource ids that the code names keep their values: build-tools/ids.d/*.txt, "pkg:type/name = 0x7f..."
cat "$tools"/ids.d/*.txt | sed 's/#.*//; s/[[:space:]]*$//; /^[[:space:]]*$/d' | sort -u > "$tgt/aapt/ids.txt"
dup=$( { awk '{print $3}' "$tgt/aapt/ids.txt" | sort | uniq -d; awk '{print $1}' "$tgt/aapt/ids.txt" | sort | uniq -d; } )
[ -z "$dup" ] || { echo "build-tools/ids.d: one id under two names, or one name under two ids: $dup" >&2; exit 1; }
aapt2 compile --dir "$base/src/main/res" -o "$tgt/aapt/compiled/app.zip"
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt2 link -o "$tgt/aapt/resources.ap_" -I "$fw" -I "$tgt/aapt/framework-extra.apk" \
  --manifest "$manifest" --java "$gen" --output-text-symbols "$tgt/aapt/R.txt" \
  --auto-add-overlay --no-version-vectors --stable-ids "$tgt/aapt/ids.txt" "${assets[@]}" "${links[@]}" -R "$tgt/aapt/compiled/app.zip"
# R classes of the AAR packages (androidx.appcompat.R, com.google.android.material.R, ...), their own symbols only
java "$tools/GenerateR.java" "$tgt/aapt/R.txt" "$gen" "${pkgs[@]}"

cat > "$tgt/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$tgt/aapt/resources.ap_
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)
PROPS
echo "android-resources: ${#pkgs[@]} AARs, R.java for $(find "$gen" -name R.java | wc -l) packages, $tgt/aapt/resources.ap_"
