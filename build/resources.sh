#!/bin/sh
# Unpacks the AAR dependencies, puts their classes in target/classes, and links all resources with aapt.
set -e
T=target; A=$T/aars
mkdir -p $T/classes $T/generated-sources/r
S=""; P=""
for f in $A/*.aar; do
  d=${f%.aar}; rm -rf $d; mkdir -p $d; (cd $d && unzip -qo ../$(basename $f))
  # SmartRefreshLayout is served only as a support-library build: give it the androidx names
  case $f in *scwang90*) python3 build/jetify.py $d/classes.jar $d/jetified.jar && mv $d/jetified.jar $d/classes.jar;; esac
  [ -f $d/classes.jar ] && (cd $T/classes && unzip -qo ../aars/$(basename $d)/classes.jar -x 'META-INF/*')
  if [ -d $d/res ]; then
    # aapt 1 knows <item type="id"> but not the <id> tag that newer AARs use
    find $d/res -path '*values*' -name '*.xml' -exec sed -i 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' {} +
    S="$S -S $d/res"
  fi
  if [ -s $d/R.txt ]; then P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"; fi
done
P="$P:com.quatato.handbookImpl:com.quatato.drawingboard"
aapt package -f -m --auto-add-overlay ${P:+--extra-packages ${P#:}} \
  -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_
mkdir -p $T/test-classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.quatato.handbook\n' "$PWD/$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $T/test-classes/com/android/tools/test_config.properties
