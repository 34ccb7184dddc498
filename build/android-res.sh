#!/usr/bin/env bash
# Build step run by Maven at generate-sources: links the listed sources, unpacks the AARs onto the
# class paths, and runs Debian's aapt for the R classes and the resource apk Robolectric reads.
# Arguments: project dir, build dir, app package. Env: EXTRA_R_PACKAGES, SKIP_RES_AARS.
set -euo pipefail
base=$1 target=$2 pkg=$3
mkdir -p "$target"

# 1. the sources in the build: build/sources.list, one file or folder a line, '#' starts a comment
rm -rf "$target/build-src"; mkdir -p "$target/build-src"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$base/build/sources.list" | grep -v '^$' | while read -r entry; do
  src="$base/$entry"
  [ -e "$src" ] || { echo "sources.list: no such file: $entry" >&2; exit 1; }
  if [ -d "$src" ]; then files=$(find "$src" -type f \( -name '*.java' -o -name '*.kt' \)); else files=$src; fi
  for f in $files; do
    rel=${f#"$base/src/main/java/"}
    mkdir -p "$target/build-src/$(dirname "$rel")"
    ln -sf "$f" "$target/build-src/$rel"
  done
done

# 2. AARs: unzip, fix what aapt 1 can't read, classes onto the class path
unpack() { # $1 aar dir, $2 unpack root, $3 classes dir
  mkdir -p "$2" "$3"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar); out="$2/$name"
    if [ ! -f "$out/.done" ]; then
      rm -rf "$out"; mkdir -p "$out"; unzip -q -o "$aar" -d "$out"
      if [ -d "$out/res" ]; then
        find "$out/res" -path '*/values*/*.xml' -exec sed -i -E 's/(<attr[^>]*) format="[^"]*"([^>]*name="android:)/\1\2/g; s/(<attr[^>]*name="android:[^"]*")([^>]*) format="[^"]*"/\1\2/g' {} +
        find "$out/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's/"@id\//"@+id\//g' {} +
      fi
      touch "$out/.done"
    fi
    if [ -f "$out/classes.jar" ]; then unzip -q -o "$out/classes.jar" -d "$3" || true; fi
    if [ -d "$out/libs" ]; then for j in "$out"/libs/*.jar; do if [ -f "$j" ]; then unzip -q -o "$j" -d "$3" || true; fi; done; fi
  done
}
unpack "$target/aar-files/main" "$target/aars" "$target/classes"
unpack "$target/aar-files/test" "$target/aars-test" "$target/test-classes"
# arouter-api's runtime names android.support.v4's Fragment and ActivityCompat: point them at androidx's, as
# Jetifier does (a class file's UTF8 constant: tag 1, two bytes of length, the text)
ar=$target/classes/com/alibaba/android/arouter/launcher/_ARouter.class
[ -f "$ar" ] && perl -0777 -pi -e 's/\x01\x00\x1fandroid\/support\/v4\/app\/Fragment/\x01\x00\x1eandroidx\/fragment\/app\/Fragment/g; s/\x01\x00\x25android\/support\/v4\/app\/ActivityCompat/\x01\x00\x20androidx\/core\/app\/ActivityCompat/g' "$ar"

# 3. aapt: R for the app and every other R package, and the resource apk
res_args=(-S "$base/src/main/res")
extra=$EXTRA_R_PACKAGES
for d in "$target"/aars/*/; do
  name=$(basename "$d")
  skip=0; for s in ${SKIP_RES_AARS:-}; do case $name in $s-*) skip=1;; esac; done
  if [ $skip = 0 ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    if [ -n "$p" ] && [ "$p" != "$pkg" ] && [ $skip = 0 ]; then extra="$extra:$p"; fi
  fi
done
extra=$(echo "$extra" | tr ':' '\n' | grep -v '^$' | sort -u | paste -sd:)
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" \
  --custom-package "$pkg" --extra-packages "$extra" -F "$target/resources.ap_"

# 4. what Robolectric reads
cp "$base/src/main/AndroidManifest.xml" "$target/AndroidManifest.xml"
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$target/AndroidManifest.xml
android_custom_package=$pkg
PROPS
