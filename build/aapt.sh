#!/usr/bin/env bash
# Resource step of the Maven build (generate-sources), run by exec-maven-plugin:
# unpacks the AARs that maven-dependency-plugin copied to target/aars and puts their classes on the
# class path (target/classes),
# makes R for the app, for com.obvatec.common and for each linked library package with Debian's aapt,
# and writes the resource package and test_config.properties that Robolectric loads.
set -euo pipefail
framework=$1
base=$(cd "$(dirname "$0")/.." && pwd)
target=$base/target
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"
res=()
packages=(com.obvatec.common)
for file in "$target"/aars/*.aar; do
  aar=${file%.aar}
  [ -d "$aar" ] || unzip -qqo "$file" classes.jar 'res/*' AndroidManifest.xml R.txt -d "$aar" 2>/dev/null || true
  if [ -f "$aar/classes.jar" ]; then
    unzip -qqo "$aar/classes.jar" -d "$target/classes" -x "META-INF/*" 2>/dev/null
  fi
  # the support library's classes are linked without its resources, which androidx's replace
  if [ -d "$aar/res" ] && [ -s "$aar/R.txt" ] && [[ $aar != */support-* ]]; then
    res+=(-S "$aar/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  fi
done
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.sellalio.monster
PROPS
