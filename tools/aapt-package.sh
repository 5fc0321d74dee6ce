#!/usr/bin/env bash
# Android's part of the Maven build, run in generate-sources (pom.xml):
# unpacks the AARs that maven-dependency-plugin copied to target/aar/{main,test}, puts their classes
# where the class paths see them, and packages src/main/res with every AAR's res/ in one Debian aapt
# run. That run writes the libraries' R classes and target/resources.apk, which Robolectric reads
# (src/test/resources/com/android/tools/test_config.properties). The app's R is the committed R.java;
# src/main/res/values/public.xml keeps aapt's numbers equal to it.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
GEN=$T/generated-sources/aapt
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar/x" "$GEN"
mkdir -p "$T/aar/x" "$GEN" "$T/classes" "$T/test-classes"

res_dirs=()
packages=()
for aar in "$T"/aar/main/*.aar "$T"/aar/test/*.aar; do
  name=$(basename "$aar" .aar)
  dest=$T/classes
  if [[ $aar == */test/* ]]; then
    [ -f "$T/aar/main/$name.aar" ] && continue
    dest=$T/test-classes
  fi
  dir=$T/aar/x/$name
  unzip -q -o "$aar" -d "$dir"
  # The kotlin_module files stay: Kotlin finds top-level functions such as lifecycleScope by them.
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$dest"
  [ "$dest" = "$T/classes" ] || continue
  if [ -d "$dir/res" ]; then
    # Two idioms of newer AARs that aapt 1 rejects.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's/<id name=/<item type="id" name=/g' \
      -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    res_dirs+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_dirs[@]}" \
  -I "$FRAMEWORK" \
  --extra-packages "$extra" \
  -m -J "$GEN" \
  -F "$T/resources.apk"
# The committed R.java is the app's R.
rm -f "$GEN/com/velsato/hzbz/qrcode/R.java"
