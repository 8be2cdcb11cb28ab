#!/usr/bin/env python3
"""Android build step run by Maven before compiling.

0. Stand-ins for outside code that can't run here live in stubs/ and are built with the app.
1. Unpacks the AARs Maven copied into target/aar-files: each into target/aar/<name>, and the classes of
   its classes.jar into target/classes, where both compilers and the tests find them.
2. Copies src/main/java and the stand-ins of stubs/ into target/build-src, which the compilers build.
3. Makes the unpacked AAR resources readable by Debian's aapt (API 29 framework), then links them with
   src/main/res into target/resources.ap_ and writes R classes: me.galrizo.normal.R with every
   resource, and each library's R with the fields its R.txt lists.
4. Writes com/android/tools/test_config.properties so Robolectric loads the linked resources.
"""
import os
import re
import shutil
import subprocess
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
AAR = os.path.join(TARGET, 'aar')
RES = os.path.join(TARGET, 'aar-res')
GEN = os.path.join(TARGET, 'r-gen')
SRC = os.path.join(TARGET, 'build-src')
APP_PACKAGE = 'me.galrizo.normal'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
LSTAR = 16844359  # android:lStar on SDK 35; unknown to the API 29 framework aapt links against


def unpack_aars():
    classes = os.path.join(TARGET, 'classes')
    files = os.path.join(TARGET, 'aar-files')
    for name in sorted(os.listdir(files)):
        out = os.path.join(AAR, name[:-len('.aar')])
        stamp = os.path.join(out, '.unpacked')
        if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(os.path.join(files, name)):
            continue
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(os.path.join(files, name)) as z:
            z.extractall(out)
        jar = os.path.join(out, 'classes.jar')
        if os.path.isfile(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes, [n for n in z.namelist() if not n.startswith('META-INF/MANIFEST')])
        open(stamp, 'w').close()


def copy_sources():
    shutil.rmtree(SRC, ignore_errors=True)
    base = os.path.join(ROOT, 'src', 'main', 'java')
    for folder, _, names in os.walk(base):
        for name in names:
            path = os.path.join(folder, name)
            out = os.path.join(SRC, os.path.relpath(path, base))
            os.makedirs(os.path.dirname(out), exist_ok=True)
            shutil.copy2(path, out)
    stubs = os.path.join(ROOT, 'stubs')
    if os.path.isdir(stubs):
        shutil.copytree(stubs, SRC, dirs_exist_ok=True)


def fix_xml(text, macros, in_layout):
    for name, value in macros.items():
        text = text.replace('@macro/' + name, value)
    text = re.sub(r'<macro name="[^"]+">.*?</macro>', '', text, flags=re.S)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = text.replace('<dimen name="m3_fab_corner_size">30%</dimen>',
                        '<item name="m3_fab_corner_size" type="dimen" format="fraction">30%</item>')
    text = text.replace('<attr name="android:lStar"/>', '')

    def styleable(match):
        seen = set()

        def attr(m):
            name = m.group(1)
            if name in seen:
                return ''
            seen.add(name)
            tag = m.group(0)
            if name.startswith('android:'):
                tag = re.sub(r'\s+format="[^"]*"', '', tag)
            return tag
        return re.sub(r'<attr\b[^>]*?\bname="([^"]+)"[^>]*?/>', attr, match.group(0))
    text = re.sub(r'<declare-styleable\b.*?</declare-styleable>', styleable, text, flags=re.S)
    if in_layout:
        text = text.replace('"@id/', '"@+id/')
    return text


def qualifier_too_new(folder):
    m = re.search(r'-v(\d+)$', folder)
    return m is not None and int(m.group(1)) >= 30


def prepare_library_res():
    libs = []
    macros = {}
    for lib in sorted(os.listdir(AAR)):
        res = os.path.join(AAR, lib, 'res')
        if not os.path.isdir(res):
            continue
        for folder, _, names in os.walk(res):
            for name in names:
                if name.endswith('.xml'):
                    with open(os.path.join(folder, name), encoding='utf-8') as f:
                        for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', f.read(), re.S):
                            macros[m.group(1)] = m.group(2).strip()
    shutil.rmtree(RES, ignore_errors=True)
    for lib in sorted(os.listdir(AAR)):
        res = os.path.join(AAR, lib, 'res')
        manifest = os.path.join(AAR, lib, 'AndroidManifest.xml')
        package = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1)
        symbols = os.path.join(AAR, lib, 'R.txt')
        libs.append((package, symbols if os.path.isfile(symbols) else None))
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        out = os.path.join(RES, lib)
        for folder in os.listdir(res):
            if qualifier_too_new(folder):
                continue
            os.makedirs(os.path.join(out, folder), exist_ok=True)
            for name in os.listdir(os.path.join(res, folder)):
                src = os.path.join(res, folder, name)
                dst = os.path.join(out, folder, name)
                if name.endswith('.xml'):
                    with open(src, encoding='utf-8') as f:
                        text = fix_xml(f.read(), macros, folder.startswith('layout'))
                    with open(dst, 'w', encoding='utf-8') as f:
                        f.write(text)
                else:
                    shutil.copy2(src, dst)
    return libs


def link(libs):
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'),
           '-I', FRAMEWORK, '-J', GEN, '-F', os.path.join(TARGET, 'resources.ap_')]
    app_res = os.path.join(ROOT, 'src', 'main', 'res')
    if os.path.isdir(app_res):
        cmd += ['-S', app_res]
    for lib in sorted(os.listdir(RES)):
        cmd += ['-S', os.path.join(RES, lib)]
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    subprocess.run(cmd, check=True)
    r_java = os.path.join(GEN, *APP_PACKAGE.split('.'), 'R.java')
    with open(r_java, encoding='utf-8') as f:
        text = add_lstar(f.read())
    with open(r_java, 'w', encoding='utf-8') as f:
        f.write(text)
    write_library_r(text, libs)


def add_lstar(text):
    """Puts android:lStar back into ColorStateListItem, in attribute id order, with its index field."""
    m = re.search(r'public static final int\[\] ColorStateListItem\s*=\s*\{([^}]*)\};', text)
    if not m:
        return text
    ids = [int(x.strip(), 16) for x in m.group(1).split(',') if x.strip()]
    names = {}
    for f in re.finditer(r'public static final int ColorStateListItem_(\w+)\s*=\s*(\d+);', text):
        names[int(f.group(2))] = f.group(1)
    pairs = sorted([(ids[i], names[i]) for i in range(len(ids))] + [(LSTAR, 'android_lStar')])
    text = text.replace(m.group(0), 'public static final int[] ColorStateListItem = {\n            '
                        + ', '.join('0x%08x' % i for i, _ in pairs) + '\n        };')
    text = re.sub(r'\n\s*public static final int ColorStateListItem_\w+\s*=\s*\d+;', '', text)
    fields = ''.join('\n        public static final int ColorStateListItem_%s=%d;' % (n, i)
                     for i, (_, n) in enumerate(pairs))
    return text.replace('public static final int[] ColorStateListItem = {', fields.lstrip('\n') +
                        '\n        public static final int[] ColorStateListItem = {', 1)


def write_library_r(app_r, libs):
    classes = {}
    for m in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', app_r, re.S):
        body = m.group(2)
        fields = {}
        for f in re.finditer(r'public static final (int(?:\[\])?) (\w+)\s*=\s*(\{.*?\}|[^;]+);', body, re.S):
            fields[f.group(2)] = (f.group(1), f.group(3))
        classes[m.group(1)] = fields
    for package, symbols in libs:
        if symbols is None or package == APP_PACKAGE:
            continue
        wanted = {}
        for line in open(symbols, encoding='utf-8'):
            parts = line.split()
            if len(parts) >= 3:
                wanted.setdefault(parts[1], []).append(parts[2])
        if not wanted:
            continue
        out = ['package %s;\n\npublic final class R {' % package]
        for kind, names in sorted(wanted.items()):
            out.append('    public static final class %s {' % kind)
            for name in names:
                have = classes.get(kind, {}).get(name)
                if have:
                    out.append('        public static %s %s = %s;' % (have[0], name, have[1]))
                else:
                    out.append('        public static %s %s = %s;' % ('int[]' if kind == 'styleable' and not re.search(r'_', name) else 'int', name, '{}' if kind == 'styleable' and not re.search(r'_', name) else '0'))
            out.append('    }')
        out.append('}\n')
        path = os.path.join(GEN, *package.split('.'), 'R.java')
        if os.path.exists(path):
            continue
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, 'w', encoding='utf-8') as f:
            f.write('\n'.join(out))
    for folder, _, names in os.walk(GEN):
        for name in names:
            rel = os.path.relpath(os.path.join(folder, name), GEN)
            os.makedirs(os.path.dirname(os.path.join(SRC, rel)), exist_ok=True)
            shutil.copy2(os.path.join(folder, name), os.path.join(SRC, rel))


def test_config():
    folder = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(folder, exist_ok=True)
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    with open(os.path.join(folder, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'))
        f.write('android_resource_apk=%s\n' % os.path.join(TARGET, 'resources.ap_'))
        f.write('android_merged_assets=%s\n' % assets)
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


if __name__ == '__main__':
    unpack_aars()
    copy_sources()
    link(prepare_library_res())
    test_config()
