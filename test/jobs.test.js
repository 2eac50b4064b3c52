const { test, before, after } = require('node:test')
const assert = require('node:assert')
const fs = require('fs')
const mc = require('minecraft-protocol')

const server = __dirname + '/../target/server'
let out = '', proc, bob, carl
const heard = c => c.log.includes('random.levelup')
const told = c => c.log.some(l => l.includes('has mentioned'))

async function until(check){
    for(let i = 0; !check(); i++){
        assert(i < 600, 'timed out')
        await new Promise(r => setTimeout(r, 100))
    }
}

async function join(username){
    const c = mc.createClient({ host: 'localhost', username, version: '1.8.8' })
    c.log = []
    c.on('chat', p => c.log.push(p.message.replace(/.*?"text":"([^"]*)"|.*/g, '$1') || p.message))
    c.on('named_sound_effect', p => c.log.push(p.soundName))
    await until(() => c.log.includes(username + ' joined the game'))
    return c
}

async function say(who, message, answer){
    const all = answer ? [who] : [bob, carl]
    all.forEach(c => c.log = [])
    who.write('chat', { message })
    await until(() => all.every(c => c.log.some(l => l.includes(answer || message))))
}

before(async () => {
    fs.mkdirSync(server + '/plugins/Vault', { recursive: true })
    fs.writeFileSync(server + '/eula.txt', 'eula=true')
    fs.writeFileSync(server + '/plugins/Vault/config.yml', 'Admin: [bob]\nMember: [carl]')
    proc = require('child_process').spawn(__dirname + '/../start.sh')
    proc.stdout.on('data', d => out += d)
    await until(() => out.includes('Done ('))
    bob = await join('bob')
    carl = await join('carl')
})

after(async () => {
    proc.stdin.write('stop\n')
    if(proc.exitCode === null) await new Promise(r => proc.on('exit', r))
})

test('mention tells the group alone, silently at first', async () => {
    await say(carl, 'hi @ADMIN')
    assert(bob.log.includes('carl has mentioned one of your ranks in chat!'))
    assert(!told(carl) && !heard(bob))
    await say(carl, '@nobody')
    assert(!told(bob))
})

test('join writes Mention: true', () => {
    const config = fs.readFileSync(server + '/plugins/RankMention/config.yml', 'utf8')
    for(const c of [bob, carl]) assert.match(config, new RegExp(c.uuid + ':\\s+Mention: true'))
})

test('toggle flips the sound for good, not on the console', async () => {
    await say(bob, '/togglementionsound', 'Successfully enabled mention sounds.')
    bob.end()
    await until(() => out.includes('bob left the game'))
    bob = await join('bob')
    await say(carl, '@admin')
    assert(heard(bob) && !heard(carl))
    await say(bob, '/togglementionsound', 'Successfully disabled mention sounds.')
    await say(carl, '@admin')
    assert(!heard(bob))
    proc.stdin.write('togglementionsound\n')
    await until(() => out.includes('You cannot disable mention sounds.'))
})
