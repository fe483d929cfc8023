#!/bin/sh
# Run by Maven (generate-sources) after maven-dependency-plugin copied every AAR to target/aar.
# Unpacks each AAR, puts its classes.jar content into target/classes (so javac and surefire see it),
# compiles app + AAR resources with Debian's aapt (R.java per package + binary target/resources.ap_)
# and writes com/android/tools/test_config.properties for Robolectric's binary resources mode.
set -eu
B=$(cd "$(dirname "$0")" && pwd); T=$B/target
x() { mkdir -p "$2"; if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi; }
res="" pkgs=""
mkdir -p "$T/generated-sources/r" "$T/classes/com/android/tools"
for f in "$T"/aar/*.aar; do
  d=${f%.aar}
  rm -rf "$d" && x "$f" "$d"
  [ ! -f "$d/classes.jar" ] || x "$d/classes.jar" "$T/classes"
  if [ -d "$d/res" ]; then
    # aapt2-only syntax that aapt 1 rejects: <id name=..>, format= on android: attrs, forward @id/ references
    find "$d/res" -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' -e 's/"@id\//"@+id\//g' {} +
    res="$res -S $d/res"
  fi
  [ ! -s "$d/R.txt" ] || pkgs="$pkgs:$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
done
aapt package -f -m --auto-add-overlay -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" $res \
  -A "$B/src/main/assets" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "${pkgs#:}"
cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.norbedex.xsdazi
PROPS
