#!/usr/bin/env bash
# Fetches the Android libraries of build/deps.txt (each without its transitive dependencies), puts their
# classes into target/classes and makes R, the app's and each library's, with Debian's aapt.
# $1: the local Maven repository.
set -e
T=target; X=$T/aar; res=(); pk=()
if [ ! -d $T/libs ]; then
  mkdir -p $T
  { echo '<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>libs</artifactId><version>1</version><dependencies>'
    while IFS=: read -r g a v t; do
      echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>$t</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
    done < build/deps.txt
    echo '</dependencies></project>'; } > $T/libs-pom.xml
  mvn -B -q -f $T/libs-pom.xml -Dmaven.repo.local="$1" org.apache.maven.plugins:maven-dependency-plugin:3.6.1:copy-dependencies -DoutputDirectory=libs
fi
rm -rf $X; mkdir -p $X $T/classes $T/generated-sources/r
for j in $T/libs/*.jar; do unzip -qo "$j" -d $T/classes; done
for f in $T/libs/*.aar; do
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
