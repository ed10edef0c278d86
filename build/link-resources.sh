#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs that Maven copied to target/aar, puts their
# classes where the compilers and the tests find them (target/classes), and links the app's and
# the libraries' resources with aapt. The app's ids are pinned to the given R.java through a
# public.xml made from it; the given R.java is compiled, each library gets its own R from aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
U=$T/aar-unpacked
GEN=$T/generated-sources/r
rm -rf "$U" "$GEN" "$T/res-pinned" "$T/res-ids"
mkdir -p "$U" "$GEN" "$T/classes" "$T/res-pinned/values" "$T/res-ids/values"

pkgs=()
libres=()
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$U/$name
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$T/classes" -x 'META-INF/MANIFEST.MF'
  for jar in "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes" -x 'META-INF/MANIFEST.MF'
  done
  # the old support library's attributes clash with androidx.core: its classes only
  case $name in support-compat-*) continue ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt 10 reads neither <id name=".."/> nor a format on an android: attribute
    find "$dir/res" -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]+")[[:space:]]+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*"[[:space:]]+name="android:#<attr name="android:#g' {} +
    pkgs+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    libres+=(-S "$dir/res")
  fi
done

# ids that library layouts use before they are created
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_]+' "$U"/*/res 2>/dev/null | sed -E 's#@\+?id/##' | sort -u |
    sed -E 's#(.*)#    <item type="id" name="\1"/>#'
  echo '</resources>'
} > "$T/res-ids/values/ids.xml"

# the given R.java's ids, pinned; every pinned id declared
awk '
  BEGIN { print "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>" }
  /public static final class/ { type = $5 }
  /public static int/ {
    name = $4; id = $6; sub(/;/, "", id)
    printf "    <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, id
    if (type == "id") printf "    <item type=\"id\" name=\"%s\"/>\n", name
  }
  END { print "</resources>" }
' src/main/java/com/quanofen/opence/R.java > "$T/res-pinned/values/public.xml"

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res -S "$T/res-pinned" "${libres[@]}" -S "$T/res-ids" \
  -J "$GEN" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -F "$T/resources.ap_" --output-text-symbols "$T"
rm -f "$GEN/com/quanofen/opence/R.java"
