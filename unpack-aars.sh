#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied (Maven puts none on a class path) into the
# class output folder, and runs aapt once over the app's and the AARs' resources to make R.
# Arguments: AAR folder, class output folder, R source folder, resource package to write.
set -euo pipefail
aars=$1 classes=$2 rdir=$3 apk=$4
base=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$classes" "$rdir"
res=() packages=()
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
  done
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "$dir/res")
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -f "$dir/R.txt" ] && [ -s "$dir/R.txt" ] && packages+=("$package")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -I /usr/share/android-framework-res/framework-res.apk \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
  -J "$rdir" ${extra:+--extra-packages "$extra"} -F "$apk"
