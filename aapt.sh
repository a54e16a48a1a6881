#!/bin/sh
# Unpacks each AAR that Maven copied to target/aar, puts its classes into target/classes, and
# makes R and target/preview.apk (the app's resources and assets, read by Robolectric) with aapt.
set -e
root=$(pwd)
mkdir -p target/classes target/generated-sources/r
libs=""
for aar in $(find target/aar -name '*.aar' | sort); do
    dir=${aar%.aar}
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$root/$aar")
    (cd target/classes && jar xf "$root/$dir/classes.jar")
    if [ -d "$dir/res" ]; then libs="$libs -S $dir/res"; fi
done
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
    -M src/main/AndroidManifest.xml -A src/main/assets -S src/main/res $libs \
    -F target/preview.apk -J target/generated-sources/r \
    --extra-packages android.support.compat:android.support.coordinatorlayout:android.support.design:android.support.transition:android.support.v7.appcompat:android.support.v7.cardview:android.support.v7.recyclerview
