#!/bin/bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aar: their classes go to
# target/classes (so they are on the compile and test class paths), their res/ is mended
# for aapt v1 and linked with the app's own res into R classes and target/resources.ap_.
set -e
T=target
mkdir -p $T/classes $T/aarx $T/generated-sources/r $T/test-classes/com/android/tools
pkgs=()
resdirs=()
for aar in $T/aar/*.aar; do
  n=$(basename "$aar" .aar)
  d=$T/aarx/$n
  if [ ! -d "$d" ]; then
    mkdir -p "$d"
    unzip -qo "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d $T/classes
    done
    if [ -d "$d/res/values" ]; then
      for f in "$d"/res/values*/*.xml; do
        sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' "$f"
        python3 - "$f" <<'PY'
import re, sys
p = sys.argv[1]
t = open(p, encoding="utf-8").read()
def styleable(m):
    body = m.group(0)
    body = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', body)
    body = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', body)
    seen = set()
    def once(a):
        name = a.group(1)
        if name in seen:
            return ""
        seen.add(name)
        return a.group(0)
    return re.sub(r'<attr (?:format="[^"]*" )?name="([^"]+)"[^>]*/>', once, body)
t2 = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', styleable, t, flags=re.S)
if t2 != t:
    open(p, "w", encoding="utf-8").write(t2)
PY
      done
    fi
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then resdirs+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${resdirs[@]}" \
  -J $T/generated-sources/r --extra-packages "$extra" -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.example.compraventa
PROPS
