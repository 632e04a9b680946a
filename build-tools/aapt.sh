#!/usr/bin/env bash
# aapt.sh <res-root> <target-dir> <extra packages a:b:c>: links src/main/res with the AARs' res against Debian's
# framework-res; writes R.java for every package, target/resources.ap_ and Robolectric's test_config.properties
set -euo pipefail
base=$(cd "$1" && pwd); mkdir -p "$2"; target=$(cd "$2" && pwd); extra_app=${3:-}
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: bash build-tools/install-aapt.sh" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework missing: bash build-tools/install-aapt.sh" >&2; exit 1; }
bash "$(dirname "$0")/aar-unpack.sh" "$target/aar-files" "$target/aars"
# aapt2-only forms in the AARs' res, rewritten to aapt v1's (on the copies in target/aars only)
find "$target/aars" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'
find "$target/aars" -path '*/res/*' ! -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
S=(-S "$base/src/main/res"); pkgs=()
for d in "$target"/aars/*/; do
  [ -d "$d/res" ] && S+=(-S "${d%/}/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1); [ -n "$p" ] && pkgs+=("$p")
done
[ -n "$extra_app" ] && pkgs+=("$extra_app")
extra=$(IFS=:; echo "${pkgs[*]}")
gen="$target/generated-sources/r"; rm -rf "$gen"; mkdir -p "$gen"
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --rename-manifest-package com.telriza.maojia -M "$base/src/main/AndroidManifest.xml" "${S[@]}" "${assets[@]}" \
  -I "$framework" -J "$gen" --extra-packages "$extra" -F "$target/resources.ap_"
cfg="$target/generated-test-resources/com/android/tools"; mkdir -p "$cfg"
{ echo "android_resource_apk=$target/resources.ap_"
  echo "android_merged_manifest=$base/src/main/AndroidManifest.xml"
  echo "android_merged_assets=$base/src/main/assets"; } > "$cfg/test_config.properties"
