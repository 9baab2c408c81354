#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (exec-maven-plugin). Turns the .aar files that Maven resolved
# (listed by maven-dependency-plugin:build-classpath in target/aars-{main,test}.txt) into something
# javac and Robolectric can use:
#   target/classes/                 <- classes.jar (+ libs/*.jar) of every compile/runtime AAR
#   target/test-classes/            <- classes.jar of test-only AARs (androidx.test:monitor, ...)
#   target/generated-sources/r/     <- R.java for the app package + one per library package (aapt --extra-packages)
#   target/resources.ap_            <- compiled resources + binary manifest, read by Robolectric
#   target/generated-test-resources/com/android/tools/test_config.properties
#   $1 = project basedir, $2 = framework-res.apk (the "android.jar" for aapt)
set -euo pipefail
BASE=$(cd "$1" && pwd)
FRAMEWORK=$2
T=$BASE/target
AAPT=${AAPT:-aapt}
APP_PACKAGE=$(tr '\n' ' ' < "$BASE/src/main/AndroidManifest.xml" | sed -n 's/.*package="\([^"]*\)".*/\1/p')
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "missing $FRAMEWORK: apt-get install -y android-framework-res" >&2; exit 1; }

EXP=$T/aar-exploded
rm -rf "$EXP" "$T/generated-sources/r"
mkdir -p "$EXP" "$T/classes" "$T/test-classes" "$T/generated-sources/r" \
         "$T/generated-test-resources/com/android/tools"

read_list() { tr ':' '\n' < "$1" | grep -v '^$' || true; }
mapfile -t MAIN < <(read_list "$T/aars-main.txt")
mapfile -t TEST < <(read_list "$T/aars-test.txt")

extract_classes() { # aar-dir dest
  local d=$1 dest=$2 j
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$dest"
  done
  rm -f "$dest/META-INF/MANIFEST.MF"
}

# 1. explode main AARs: classes -> target/classes (on javac's classpath), res/ -> aapt
resargs=() pkgs=()
i=0
for aar in "${MAIN[@]}"; do
  d=$EXP/$((i++))-$(basename "$aar" .aar)
  mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
  extract_classes "$d" "$T/classes"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt 1 does not know the <id name="x"/> shorthand (aapt2 only; lifecycle/savedstate >= 2.3/1.1 use it)
    grep -lZ '<id ' "$d"/res/values*/*.xml 2>/dev/null | xargs -0 -r sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' || true
    resargs+=(-S "$d/res")
    pkgs+=("$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*package="\([^"]*\)".*/\1/p')")
  fi
done
# test-only AARs (androidx.test:monitor etc., needed by Robolectric): classes only
for aar in "${TEST[@]}"; do
  printf '%s\n' "${MAIN[@]}" | grep -qxF "$aar" && continue
  d=$EXP/test-$((i++))-$(basename "$aar" .aar)
  mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
  extract_classes "$d" "$T/test-classes"
done

# 2. aapt: app res first (wins), library res as overlays; one R class per library package
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx "$APP_PACKAGE" | paste -sd: -)
assets=()
[ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${resargs[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" \
  -J "$T/generated-sources/r" \
  --extra-packages "$extra" \
  -F "$T/resources.ap_"

# 3. tell Robolectric where the manifest and the binary resources are
cat > "$T/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PACKAGE
PROPS
echo "aapt: ${#MAIN[@]} AARs; R classes for $APP_PACKAGE:$extra"
