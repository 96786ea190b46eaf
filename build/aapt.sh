#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars (classes into target/classes) and makes R,
# the app's and each library's, with Debian's aapt into target/generated-sources/r.
set -e
T=target; X=$T/aar; res=(); pk=()
rm -rf $X; mkdir -p $X $T/classes $T/generated-sources/r
for f in $T/aars/*.aar; do
  d=$X/$(basename "$f" .aar); mkdir -p "$d"
  unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
  if [ -d "$d/res" ]; then
    find "$d/res" -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g; s#(<attr name="android:[^"]*") format="[^"]*"#\1#g; s#<attr format="[^"]*" (name="android:)#<attr \1#g' {} +
    res+=(-S "$d/res")
  fi
  if [ -d "$d/res" ] || [ -s "$d/R.txt" ]; then pk+=("$(sed -nE 's/.*package="([^"]*)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pk[*]}")" -J $T/generated-sources/r -F $T/resources.ap_
