#!/usr/bin/env bash
# Build step (generate-sources): arouter-compiler 1.5.2 knows Fragments only as android.support.v4;
# as Jetifier does for Gradle builds, point that name at androidx's Fragment, and put the result in
# the local repository as version 1.5.2-androidx for kapt.
# Arguments: build dir, local repository.
set -euo pipefail
target=$1 repo=$2
src=$target/arouter/arouter-compiler-1.5.2.jar
out=$repo/com/alibaba/arouter-compiler/1.5.2-androidx
[ -f "$out/arouter-compiler-1.5.2-androidx.jar" ] && [ "$out/arouter-compiler-1.5.2-androidx.jar" -nt "$src" ] && exit 0
work=$target/arouter/jar; rm -rf "$work"; mkdir -p "$work" "$out"
(cd "$work" && unzip -q "$src")
# a class file's UTF8 constant: tag 1, two bytes of length, the text
find "$work" -name '*.class' -exec perl -0777 -pi -e 's/\x01\x00\x1fandroid\.support\.v4\.app\.Fragment/\x01\x00\x1eandroidx.fragment.app.Fragment/g' {} +
jar cf "$out/arouter-compiler-1.5.2-androidx.jar" -C "$work" .
sed 's|<version>1.5.2</version>|<version>1.5.2-androidx</version>|' "$target/arouter/arouter-compiler-1.5.2.pom" > "$out/arouter-compiler-1.5.2-androidx.pom"
