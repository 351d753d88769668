#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: pins every resource that R.java names and res/ defines to
R.java's number, so the R class that aapt generates for com.iot.curtainbot agrees with the
hand-kept com.lormetia.curtain.R.

R.java's field names use '_' where a resource name has '.' (style Theme.AppCompat.Light.NoActionBar.FullScreen
is field Theme_AppCompat_Light_NoActionBar_FullScreen). Ids count only when a values file defines
them (<item type="id" name="..."/>): aapt v1 accepts no pin for an id that only a layout's @+id makes.
Run from anywhere: python3 build/public_xml.py
"""
import os
import re
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
R_JAVA = os.path.join(ROOT, 'src/main/java/com/lormetia/curtain/R.java')
RES = os.path.join(ROOT, 'src/main/res')
OUT = os.path.join(RES, 'values/public.xml')

# The types aapt v1 accepts pins for; one file folder per file-based type.
TYPES = ('color', 'drawable', 'id', 'layout', 'mipmap', 'string', 'style')
FILE_TYPES = ('drawable', 'layout', 'mipmap')


def read_r():
    """R.java as {type: {field name: number}}."""
    numbers = {t: {} for t in TYPES}
    current = None
    for line in open(R_JAVA, encoding='utf-8'):
        m = re.search(r'static final class (\w+)', line)
        if m:
            current = numbers.get(m.group(1))
            continue
        m = re.search(r'static final int (\w+) = (0x[0-9a-fA-F]+);', line)
        if m and current is not None:
            current[m.group(1)] = m.group(2)
    return numbers


def defined():
    """What res/ defines, as {type: set of resource names}."""
    names = {t: set() for t in TYPES}
    for folder in sorted(os.listdir(RES)):
        path = os.path.join(RES, folder)
        kind = folder.split('-')[0]
        if kind in FILE_TYPES:
            names[kind].update(f.split('.')[0] for f in os.listdir(path))
        elif kind == 'values':
            for f in os.listdir(path):
                if not f.endswith('.xml') or (folder == 'values' and f == 'public.xml'):
                    continue
                for e in ET.parse(os.path.join(path, f)).getroot():
                    kind_of = e.get('type') if e.tag == 'item' else e.tag
                    if kind_of in names and e.get('name'):
                        names[kind_of].add(e.get('name'))
    return names


def main():
    numbers = read_r()
    names = defined()
    lines = []
    for t in TYPES:
        pins = [(numbers[t][n.replace('.', '_')], n) for n in names[t]
                if n.replace('.', '_') in numbers[t]]
        lines += ['    <public type="%s" name="%s" id="%s"/>' % (t, n, i) for i, n in sorted(pins)]
        print('%-8s %3d pinned' % (t, len(pins)))
    with open(OUT, 'w', encoding='utf-8') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n'
                '<!-- Written by build/public_xml.py: R.java\'s numbers for the resources res/ defines. -->\n'
                '<resources>\n' + '\n'.join(lines) + '\n</resources>\n')


if __name__ == '__main__':
    main()
