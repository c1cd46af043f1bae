#!/usr/bin/env bash
# Prepares an old-style Android app for a plain javac + Robolectric build.
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin
# copied the AARs to target/aar/main (compile scope) and target/aar/test.
#  1. unzips every AAR into target/aar/exploded/<name>/
#  2. aapt: R.java for the app, the extra packages and every AAR package
#     (target/generated-sources/r) and the resources apk (target/resources.ap_)
#  3. unzips the AARs' classes.jar (and libs/*.jar) into target/classes
#     (main) or target/test-classes (test), where javac and surefire see them
#  4. writes target/test-classes/com/android/tools/test_config.properties
set -euo pipefail

BASEDIR=$1            # ${project.basedir}
TARGET=$2             # ${project.build.directory}
APP_PACKAGE=$3        # manifest package, e.g. com.example.app
EXTRA_PACKAGES=${4:-} # colon separated, e.g. com.example.lib (may be empty)
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
RES=$BASEDIR/src/main/res
ASSETS=$BASEDIR/src/main/assets
EXPLODED=$TARGET/aar/exploded
GEN=$TARGET/generated-sources/r
APK=$TARGET/resources.ap_

command -v "$AAPT" >/dev/null || { echo "android-res.sh: $AAPT not found (apt-get install aapt android-framework-res unzip)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-res.sh: $FRAMEWORK_RES missing (apt-get install android-framework-res)" >&2; exit 1; }

explode() { # $1 = scope (main|test), $2 = classes dir
  local f name dir
  shopt -s nullglob
  for f in "$TARGET/aar/$1"/*.aar; do
    name=$(basename "$f" .aar)
    dir=$EXPLODED/$1/$name
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$f" -d "$dir"
    mkdir -p "$2"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$2"
    for j in "$dir"/libs/*.jar; do unzip -q -o "$j" -d "$2"; done
  done
  shopt -u nullglob
}

explode main "$TARGET/classes"
explode test "$TARGET/test-classes"

# resource dirs: the app's first (it wins), then every AAR that has resources;
# an R class for every AAR whose R.txt is not empty (its code reads that R)
res_args=(-S "$RES")
packages=$EXTRA_PACKAGES
for dir in "$EXPLODED"/main/*/; do
  dir=${dir%/}
  has_res=$([ -d "$dir/res" ] && ls -A "$dir/res" || true)
  [ -n "$has_res" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ] || [ -n "$has_res" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    case ":$packages:" in *":$pkg:"*) ;; *) [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && packages=${packages:+$packages:}$pkg ;; esac
  fi
done
asset_args=()
[ -d "$ASSETS" ] && asset_args=(-A "$ASSETS")

rm -rf "$GEN"; mkdir -p "$GEN"
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" "${res_args[@]}" "${asset_args[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$GEN" ${packages:+--extra-packages "$packages"} \
  -F "$APK"

# Robolectric (binary resources mode) reads these three keys
mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$APP_PACKAGE
PROPS
