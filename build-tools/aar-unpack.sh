#!/usr/bin/env bash
# aar-unpack.sh <dir-with-.aar> <out-dir> [classes-out-dir]: unzips each AAR, and puts the classes of its jars in classes-out-dir
set -euo pipefail
src=$(cd "$1" && pwd); mkdir -p "$2"; out=$(cd "$2" && pwd)
classes=""; if [ $# -ge 3 ]; then mkdir -p "$3"; classes=$(cd "$3" && pwd); fi
shopt -s nullglob
for aar in "$src"/*.aar; do
  name=$(basename "$aar" .aar); d="$out/$name"
  if [ ! -f "$d/.stamp" ] || [ "$aar" -nt "$d/.stamp" ]; then
    rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$aar"); touch "$d/.stamp"
  fi
  if [ -n "$classes" ]; then
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && (cd "$classes" && jar xf "$j"); done
  fi
done
if [ -n "$classes" ]; then rm -f "$classes/META-INF/MANIFEST.MF"; fi
