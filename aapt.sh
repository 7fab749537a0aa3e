# Unpacks the AARs given, then makes R and the resource apk with aapt.
mkdir -p target/r target/aar && cd target || exit 1
for a in "$@"; do
  [[ $a == *.aar ]] && d=aar/$(basename "$a") && unzip -qo "$a" -d "$d" && unzip -qo "$d/classes.jar" -d classes
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $(printf ' -S %s' aar/*/res) \
  -I /usr/share/android-framework-res/framework-res.apk -J r -F app.apk \
  --extra-packages "$(grep -ho 'package="[^"]*' aar/*/AndroidManifest.xml | cut -c10- | paste -sd:)" &&
  javac -d classes $(find r -name R.java)
