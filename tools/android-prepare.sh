#!/usr/bin/env bash
# Run by Maven (generate-sources) in place of the Android Gradle plugin: unpacks every AAR that
# maven-dependency-plugin copied into target/aars onto the class paths, then compiles and links the
# libraries' and the app's resources with aapt2 into target/resources.ap_ and the R sources, and
# tells Robolectric where they are.
set -euo pipefail
framework=/usr/share/android-framework-res/framework-res.apk
t=target
mkdir -p "$t/aar" "$t/res" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
libs=()
packages=()
for aar in "$t"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$t/aar/$name"
  if [ ! -f "$dir/.done" ]; then
    unzip -qo "$aar" -d "$dir"
    # Robolectric's own androidx.test AARs belong on the test class path only.
    case "$name" in monitor-*|espresso-*) out="$t/test-classes" ;; *) out="$t/classes" ;; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
    done
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    [ -f "$t/res/$name.zip" ] || aapt2 compile --dir "$dir/res" -o "$t/res/$name.zip"
    libs+=(-R "$t/res/$name.zip")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
aapt2 compile --dir src/main/res -o "$t/res/app.zip"
aapt2 link -o "$t/resources.ap_" -I "$framework" --manifest src/main/AndroidManifest.xml \
  --auto-add-overlay --no-version-vectors --java "$t/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" "${libs[@]}" -R "$t/res/app.zip"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.galrorel.secretchatingapp
EOF
