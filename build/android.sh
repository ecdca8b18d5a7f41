#!/usr/bin/env bash
# Android build steps that Maven has no plugin for: puts each AAR's classes on the class paths,
# makes R with Debian's aapt (v1) from the app's and the AARs' resources, and writes the
# config that Robolectric reads. Called by pom.xml at generate-sources, with the project root.
set -euo pipefail
root=${1:-$(pwd)}
t="$root/target"
unpacked="$t/aars/unpacked"
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"

# 1. Unpack the AARs once per set of AARs: classes.jar and libs/*.jar onto the class path.
stamp="$unpacked/.stamp"
list=$(cd "$t/aars" && ls main/*.aar test/*.aar 2>/dev/null | sort | md5sum | cut -d' ' -f1)
if [ ! -f "$stamp" ] || [ "$(cat "$stamp")" != "$list" ] || [ ! -d "$t/classes/androidx" ]; then
  rm -rf "$unpacked"; mkdir -p "$unpacked"
  for scope in main test; do
    out="$t/classes"; [ "$scope" = test ] && out="$t/test-classes"
    for aar in "$t/aars/$scope"/*.aar; do
      [ -e "$aar" ] || continue
      d="$unpacked/$scope/$(basename "$aar" .aar)"
      mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
      for jar in "$d/classes.jar" "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$out" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class'
      done
      if [ -d "$d/res" ]; then
        # aapt v1 reads API 29 resources in aapt2-free forms only.
        find "$d/res" -maxdepth 1 -type d -regex '.*-v\([3-9][0-9]\|[0-9][0-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
        find "$d/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
          -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
          -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g'
        find "$d/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e \
          's{(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)}{ my ($a,$b,$c)=($1,$2,$3); $b =~ s/(<attr)\s+format="[^"]*"(\s+name="android:)/$1$2/g; $b =~ s/(<attr\s+name="android:[^"]*")\s+format="[^"]*"/$1/g; "$a$b$c" }gse'
        find "$d/res" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i -E 's#"@id/#"@+id/#g'
      fi
    done
  done
  echo "$list" > "$stamp"
fi

# 2. R for the app and for each AAR package whose classes read their R.
resdirs=(); pkgs=()
for d in "$unpacked"/main/*; do
  [ -d "$d/res" ] && resdirs+=(-S "$d/res")
  if [ -f "$d/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && grep -rqs --include=*.class "${pkg//.//}/R\\$" "$t/classes/${pkg%%.*}" && pkgs+=("$pkg")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -v '^com.zenvonor.accounting$' | paste -sd: -)
appres=(); [ -d "$root/src/main/res" ] && appres=(-S "$root/src/main/res")
rm -rf "$t/generated-sources/r"; mkdir -p "$t/generated-sources/r"
# The AARs' assets (threetenabp's time-zone rules, TZDB.dat...) go into the app's, as an app build merges them.
rm -rf "$t/assets"; mkdir -p "$t/assets"
for d in "$unpacked"/main/*/assets "$root/src/main/assets"; do [ -d "$d" ] && cp -r "$d"/. "$t/assets"/; done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  "${appres[@]}" "${resdirs[@]}" \
  --custom-package com.zenvonor.accounting ${extra:+--extra-packages "$extra"} \
  -A "$t/assets" -J "$t/generated-sources/r" -F "$t/resources.ap_"
find "$t/generated-sources/r" -name R.java > "$t/r-sources.txt"
javac -nowarn -encoding UTF-8 -d "$t/classes" @"$t/r-sources.txt"

# 3. What Robolectric 4.x reads to find the manifest and the resources.
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.zenvonor.accounting
PROPS
