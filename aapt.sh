#!/usr/bin/env bash
# Unpacks every AAR in $1, puts each one's classes.jar into the class output $2, then links the
# app's resources with every AAR's in one aapt run: R for each package goes to $3, the linked
# resources to $4.
set -e
aars=$1 classes=$2 rdir=$3 apk=$4
base=$(pwd)
mkdir -p "$classes" "$rdir"
S=() P=
cd "$aars"
for a in *.aar; do
  d=${a%.aar}
  rm -rf "$d"; mkdir "$d"; (cd "$d" && unzip -qo "../$a")
  [ -f "$d/classes.jar" ] && (cd "$classes" && unzip -qo "$aars/$d/classes.jar" -x 'META-INF/*')
  [ -d "$d/res" ] && S+=(-S "$aars/$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && P=$P:$p
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${S[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$rdir" --extra-packages "${P#:}" -F "$apk"
