#!/usr/bin/env bash
# Does what the Android Gradle plugin would: puts the AARs' classes on the class path, links the
# app's and the AARs' resources with Debian's aapt into R classes and a resource package, and
# writes the file through which Robolectric finds the manifest and that package.
set -euo pipefail
cd "$(dirname "$0")/.."
T="$PWD/target"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
STAMP="$T/link-resources.stamp"
# Nothing to do when no input changed since the last run.
if [ -f "$STAMP" ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml pom.xml tools "$T/aars" -newer "$STAMP" -print -quit)" ]; then
  exit 0
fi
rm -rf "$T/aar-res" "$T/assets" "$T/generated-sources/r" "$T/generated-sources/lib-r"
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/aar-res" "$T/assets" "$T/generated-sources/r" "$T/generated-sources/lib-r"

unpack_classes() { # aar, destination
  local tmp; tmp=$(mktemp -d)
  unzip -q -o "$1" 'classes.jar' 'libs/*.jar' -d "$tmp" 2>/dev/null || true
  for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"
  done
  rm -rf "$tmp"
}

res_args=(-S src/main/res)
packages=com.evtevia.eos.global
for aar in "$T"/aars/main/*.aar; do
  name=$(basename "$aar" .aar)
  unpack_classes "$aar" "$T/classes"
  dir="$T/aar-res/$name"
  unzip -q -o "$aar" 'res/*' 'assets/*' 'AndroidManifest.xml' 'R.txt' -d "$dir" 2>/dev/null || true
  # The AARs' assets (ThreeTenABP's time-zone data, say) go into the package with the app's.
  [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$T/assets/"
  [ -s "$dir/R.txt" ] || [ -d "$dir/res" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages="$packages:$pkg"
  [ -d "$dir/res" ] || continue
  # aapt 1 reads the AAPT2-era resources only after three textual fixes.
  find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i \
    -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item name="\1" type="id"/>#g' \
    -e 's#\(<attr name="android:[^"]*"\)[[:space:]]*format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
  find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  res_args+=(-S "$dir/res")
done
for aar in "$T"/aars/test/*.aar; do
  [ -f "$T/aars/main/$(basename "$aar")" ] || unpack_classes "$aar" "$T/test-classes"
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" \
  -A "$T/assets" -I "$FRAMEWORK" -J "$T/generated-sources/lib-r" -F "$T/resources.ap_" \
  --extra-packages "$packages"
# The R classes carry some 70 MB of comments: drop them. Kotlin compiles against the app's own R
# classes; javac compiles all of them.
find "$T/generated-sources/lib-r" -name R.java -exec perl -0pi -e 's#/\*.*?\*/##gs; s#\n\s*\n#\n#g' {} +
for p in com/evtevia/eos com/evtevia/eos/global; do
  mkdir -p "$T/generated-sources/r/$p"
  mv "$T/generated-sources/lib-r/$p/R.java" "$T/generated-sources/r/$p/R.java"
done

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.evtevia.eos
PROPS
touch "$STAMP"
