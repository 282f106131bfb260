#!/usr/bin/env bash
# Android part of the Maven build (called by maven-antrun-plugin in generate-sources):
# unpacks the AARs that maven-dependency-plugin copied, puts their classes into the output
# folders, and runs Debian's aapt over the app's and the AARs' resources: R classes for the
# packages the code imports and the resource package that Robolectric loads.
set -euo pipefail
base=$1 target=$2
framework=/usr/share/android-framework-res/framework-res.apk
unpack() {   # unpack AARs of folder $1 into $target/aar-x and their classes into $2
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    d=$target/aar-x/$(basename "$aar" .aar)
    rm -rf "$d" && mkdir -p "$d"
    (cd "$d" && jar xf "$aar")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then
        python3 "$base/build/jetify.py" "$j" "$j.x" && mv "$j.x" "$j"
        (cd "$2" && jar xf "$j" && rm -rf META-INF)
      fi
    done
  done
}
rm -rf "$target/aar-x"
python3 "$base/build/jetify.py" "$target/processors/arouter-compiler-1.5.2.jar" "$target/processors/arouter-compiler-jetified.jar"
unpack "$target/aar" "$target/classes"
unpack "$target/aar/test" "$target/test-aar-classes"

# one aapt run: the app's res and each AAR's res, one R per package
packages=com.syvetor.answer:com.syvetor.basis:com.syvetor.syhsdk:com.yao.guang:com.yao.guang.base
packages=$packages:com.yao.guang.adsource.baidusource:com.yao.guang.adsource.csjsource:com.yao.guang.adsource.kuaishousource
res=(-S "$base/src/main/res")
for d in "$target"/aar/*.aar; do
  x=$target/aar-x/$(basename "$d" .aar)
  if [ -d "$x/res" ]; then res+=(-S "$x/res"); fi
  if [ -s "$x/R.txt" ]; then
    packages=$packages:$(grep -o 'package="[^"]*"' "$x/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  fi
done
rm -rf "$target/generated-sources/r" && mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res[@]}" -I "$framework" \
  --extra-packages "$packages" -J "$target/generated-sources/r" -F "$target/resources.ap_"

# where Robolectric finds that resource package
conf=$target/test-classes/com/android/tools
mkdir -p "$conf"
cat > "$conf/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.lantefen.dtqc
PROPS
