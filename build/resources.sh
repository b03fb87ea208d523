#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied (their classes onto the class path, their
# res for aapt), then compiles src/main/res with them into target/app-res.apk and the R classes.
set -euo pipefail
target=target
unpacked=$target/aar-unpacked
gen=$target/generated-sources/aapt
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$unpacked" "$gen"
mkdir -p "$unpacked" "$gen" "$target/classes" "$target/test-classes"

unpack_classes() { # aar, class folder
    local dir=$unpacked/$(basename "$1" .aar)
    mkdir -p "$dir"
    unzip -q -o "$1" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"
    done
    return 0
}

res_args=(-S src/main/res)
packages=()
for aar in "$target"/aars/*.aar; do
    unpack_classes "$aar" "$target/classes"
    dir=$unpacked/$(basename "$aar" .aar)
    if [ -d "$dir/res" ]; then
        # aapt v1 does not know the newer <id name="x"/> tag.
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
        res_args+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        pkg=$(sed -n -E 's/.*package="([^"]*)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        [ "$pkg" != androidx.lifecycle.viewmodel.savedstate ] && packages+=("$pkg")
    fi
done
for aar in "$target"/test-aars/*.aar; do
    [ -f "$target/aars/$(basename "$aar")" ] || unpack_classes "$aar" "$target/test-classes"
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
    "${res_args[@]}" --extra-packages "$extra" -J "$gen" -F "$target/app-res.apk"
# The app's R is checked in (src/main/java); the generated copy would clash with it.
rm -f "$gen/com/soltatia/treksounds/newBoard/R.java"
