#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, from the project root.
# 1. unzips each AAR that maven-dependency-plugin copied to target/aars, and puts the classes
#    of its classes.jar (and libs/*.jar) into target/classes (compile and test classpath);
# 2. runs aapt: R for the app and for each library package with resources
#    (target/generated-sources/r) and the resource package target/resources.ap_ (with assets);
# 3. writes Robolectric's com/android/tools/test_config.properties into target/test-classes.
set -euo pipefail

root=$(pwd)
t=$root/target
fw=/usr/share/android-framework-res/framework-res.apk
manifest=$root/src/main/AndroidManifest.xml
mkdir -p "$t/classes" "$t/aar" "$t/test-classes/com/android/tools"

res_dirs=() packages=()
for aar in "$t"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$t/aar/$name
    if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
        rm -rf "$dir" && mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' 'module-info.class' -d "$t/classes"
        done
        touch "$dir/.done"
    fi
    if [ -s "$dir/R.txt" ] && [ -d "$dir/res" ]; then
        res_dirs+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

# aapt again only when the manifest, res, assets or an AAR changed.
ap=$t/resources.ap_
inputs=("$manifest" "$t/aars")
app_res=()
[ -d src/main/res ] && app_res=(-S "$root/src/main/res") && inputs+=(src/main/res)
assets=()
[ -d src/main/assets ] && assets=(-A "$root/src/main/assets") && inputs+=(src/main/assets)
if [ ! -f "$ap" ] || [ -n "$(find "${inputs[@]}" -newer "$ap" -print -quit)" ] \
        || [ ! -d "$t/generated-sources/r" ]; then
    rm -rf "$t/generated-sources/r" && mkdir -p "$t/generated-sources/r"
    extra=$(IFS=:; echo "${packages[*]}")
    aapt package -f -m --auto-add-overlay \
        -M "$manifest" "${app_res[@]}" "${res_dirs[@]}" "${assets[@]}" \
        -I "$fw" -J "$t/generated-sources/r" --extra-packages "$extra" -F "$ap.tmp"
    mv "$ap.tmp" "$ap"
fi

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$ap
android_merged_manifest=$manifest
android_custom_package=com.cyretor.fauji_game
PROPS
