# Run by exec-maven-plugin (generate-sources), after maven-dependency-plugin copied every AAR to target/aar.
set -e
cd target
for a in aar/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  if [ -f $d/classes.jar ]; then unzip -qo $d/classes.jar -d classes; fi
  if [ -d $d/res ]; then S="$S -S $d/res"; P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"; fi
done
# aapt v1 vs. newer AARs: <id name=x/>, android: attrs redefined with a format (constraintlayout), forward @id/ refs (material)
find aar -path '*/res/*.xml' | xargs sed -i -E 's#<id name="([^"]*)"/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="android:#<attr name="android:#g; s#"@id/#"@+id/#g'
mkdir -p gen
aapt package -f -m -M ../src/main/AndroidManifest.xml -S ../src/main/res -A ../src/main/assets $S --auto-add-overlay \
  -I /usr/share/android-framework-res/framework-res.apk -F res.ap_ -J gen --extra-packages com.app.main.res$P
javac -nowarn -d classes $(find gen -name R.java)
